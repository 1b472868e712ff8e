// Stand-in for the UI toolkit's (renamed) provider error reporting: logs the message.
package unnamed;

public final class ProviderErrors {
    private ProviderErrors() {
    }

    public static void report(String message) {
        android.util.Log.e("ProviderErrors", message);
    }
}
