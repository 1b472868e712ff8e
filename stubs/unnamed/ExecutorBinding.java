// Stand-in for a binding that runs an HTTP client's work on the given executor.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBinding implements Binding {
    public final int kind;
    public final Executor executor;

    public ExecutorBinding(int kind, Executor executor) {
        this.kind = kind;
        this.executor = executor;
    }
}
