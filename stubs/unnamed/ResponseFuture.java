// Stand-in for the HTTP client library (renamed internals): only the members its callers use.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class ResponseFuture extends CompletableFuture {
}
