// Stand-in for a renamed Google Mobile Ads SDK signal interface (outside service): fetches a
// signal value, falling back when allowed.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureSource {
    ListenableFuture fetchWithFallback();
}
