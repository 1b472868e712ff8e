// Stand-in for a renamed settable future (Guava-style): a result or an exception, set once.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Object> {
    public boolean setResult(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
