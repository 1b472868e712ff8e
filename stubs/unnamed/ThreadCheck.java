// Stand-in for the futures/coroutines/dependency-injection helpers (renamed internals): only the members its callers use.
package unnamed;

import android.os.Looper;

public final class ThreadCheck {
    public boolean isBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
    public boolean isBlockingThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
