// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventGroup implements EventEntry {
    public final List entries = new ArrayList();
}
