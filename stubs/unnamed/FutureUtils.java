// Stand-in for the futures library's transform: applies a function to a future's value on the given executor.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static Future transform(Future input, Function1 function, Executor executor) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return function.invoke(input.get());
            } catch (Exception error) {
                throw new CompletionException(error);
            }
        }, executor);
    }
}
