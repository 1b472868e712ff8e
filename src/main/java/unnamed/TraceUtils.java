/*
 * Static check of whether android.os.Trace reports that tracing is currently enabled.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceUtils {
   public static boolean isTracing() {
      return Trace.isEnabled();
   }
}
