// Stand-in for a timeout scheduler: the handler its timeouts are posted on.
package unnamed;

import android.os.Handler;

public final class TimeoutScheduler {
    public final Handler handler;

    public TimeoutScheduler(Handler handler) {
        this.handler = handler;
    }
}
