// Stand-in for the futures/coroutines/dependency-injection helpers (renamed internals): only the members its callers use.
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
