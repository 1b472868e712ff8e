// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.os.Handler;

public class HandlerThreadHolder {
    public final Handler handler;
    public HandlerThreadHolder(Handler handler) {
        this.handler = handler;
    }
    public void post(Runnable task) {
        handler.post(task);
    }
}
