// Stand-in for the futures/coroutines/dependency-injection helpers (renamed internals): only the members its callers use.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ChainedFuture {
    void onSourceComplete(ListenableFuture a0);
    void complete(FutureResult a0);
}
