// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

import java.util.HashMap;

public class EventCollection {
    public final HashMap states = new HashMap();
    public synchronized SessionEvents stateFor(AppIdPair appId) {
        return (SessionEvents) states.get(appId);
    }
    public synchronized int eventCount() {
        int count = 0;
        for (Object events : states.values()) {
            count += ((SessionEvents) events).size();
        }
        return count;
    }
    public synchronized void clear() {
        states.clear();
    }
}
