// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

public class EventStore {
    public static void persistEvents(AppIdPair appId, SessionEvents events) {
        synchronized (EventQueue.collection) {
            SessionEvents stored = EventQueue.collection.stateFor(appId);
            if (stored == null) {
                EventQueue.collection.states.put(appId, events);
            } else if (stored != events) {
                for (Object event : events.events) {
                    stored.add((LoggedEvent) event);
                }
            }
        }
    }
}
