// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

import java.util.concurrent.ExecutorService;

public class ConnectionWorker {
    public final ExecutorService executor;
    public ConnectionWorker(ExecutorService executor) {
        this.executor = executor;
    }
}
