// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EventIndex {
    public final ArrayList loggers = new ArrayList();
    public final ArrayList indexed = new ArrayList();
    public synchronized void addLogger(ErrorLogger2Holder logger) {
        loggers.add(logger);
    }
    public synchronized void addAll(List entries) {
        indexed.addAll(entries);
    }
}
