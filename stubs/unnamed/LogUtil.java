// Stand-in for the libraries' log helpers and the sign-in kit's account migration hook.
package unnamed;

import android.util.Log;

public final class LogUtil {
    public LogUtil() {
    }

    public static void report(String message) {
        Log.e("LogUtil", message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Records an account change seen around a sign-in. */
    public static void migrate(AccountSnapshot before, AccountSnapshot after) {
        Log.i("LogUtil", "account migrated: " + before + " -> " + after);
    }
}
