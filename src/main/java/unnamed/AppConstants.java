package unnamed;

/** Shared constants. */
public final class AppConstants {
    public static final String LOG_TAG = "Stemz";

    private AppConstants() {
    }
}
