/*
 * String constants shared across the app: a log tag and a label.
 */
package unnamed;

/** Shared constants. */
public final class AppConstants {
    public static final String LOG_TAG = "Stems";
    public static final String INFO = "INFO";

    private AppConstants() {
    }
}
