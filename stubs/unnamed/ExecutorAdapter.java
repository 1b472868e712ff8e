// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorAdapter implements Executor {
    public final Handler handler;
    public ExecutorAdapter(int kind, Handler handler) {
        this.handler = handler;
    }
    public void execute(Runnable task) {
        if (!handler.post(task)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
