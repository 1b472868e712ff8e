/*
 * FallbackFuture variant whose fallback calls the given FallbackFunction with the failure and
 * completes directly with the value that function returns.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ChainedFallbackFuture
extends FallbackFuture {
    public ChainedFallbackFuture(ListenableFuture listenableFuture, Class object, Object object2) {
        super(listenableFuture, object, object2);
    }

    @Override
    public final void setResult(Object object) {
        this.complete(object);
    }

    @Override
    public final Object applyFallback(Object object, Throwable throwable) {
        return ((FallbackFunction)object).apply(throwable);
    }
}
