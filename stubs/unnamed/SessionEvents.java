// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

import java.util.ArrayList;

public class SessionEvents {
    public final ArrayList events = new ArrayList();
    public synchronized void add(LoggedEvent event) {
        events.add(event);
    }
    public synchronized int size() {
        return events.size();
    }
}
