/*
 * Navigation callbacks: finish the activity, optionally with its whole affinity, or open a URL.
 */
package unnamed;

public interface PageNavigationCallbacks {
    void finishActivity(EmbeddedEventInfo eventInfo, boolean finishAffinity);
    void openUrl(String url);
}
