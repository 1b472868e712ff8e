// The app's custom tabs connection: the bound client (null while no browser service
// is bound, as on this machine) and the session made from it.
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class TabsSessionHolder {
    public static final ReentrantLock lock = new ReentrantLock();
    public static TabsClientRef client;
    public static TabsSessionRef session;

    private TabsSessionHolder() {
    }
}
