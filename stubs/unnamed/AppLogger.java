// Stand-in for small standard-library helpers (renamed Kotlin/JDK utilities): only the members its callers use.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import java.io.InputStream;

public final class AppLogger {
    public static final AppLogger shared = new AppLogger();
    public void error(String tag, String message) {
        Log.e(tag, message);
    }
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
    public static Bitmap decodeStream(InputStream stream, BitmapFactory.Options options, Object owner) {
        return BitmapFactory.decodeStream(stream, null, options);
    }
}
