// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskFactory {
    public static PendingTask failed(RuntimeException error) {
        return new CompletedTask(null, error);
    }
    public static PendingTask callAsync(Callable callable, Executor executor) {
        CompletedTask task = new CompletedTask(null, null);
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }
}
