/*
 * Lazily creates, starts and caches one HandlerThread per name, returning a HandlerHolder paired
 * with a Handler on its looper. The lock makes concurrent callers share one thread per name.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;

/** One background HandlerThread per name, started on first use (ServiceFactory case 14). */
public final class HandlerRegistry implements LazyHolder {
    private final HashMap<String, HandlerHolder> holders = new HashMap<>();

    public final synchronized HandlerHolder holderFor(String name) {
        HandlerHolder holder = holders.get(name);
        if (holder == null) {
            HandlerThread thread = new HandlerThread(name);
            // The thread must be started first, because getLooper waits for a started thread's
            // looper.
            thread.start();
            holder = new HandlerHolder(thread, new Handler(thread.getLooper()));
            holders.put(name, holder);
        }
        return holder;
    }
}
