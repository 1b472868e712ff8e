// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

import java.util.ArrayList;

public final class EventRegistry {
    public final ArrayList entries = new ArrayList();
    public synchronized void register(EventEntry entry) {
        entries.add(entry);
    }
}
