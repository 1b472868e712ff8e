// Stand-in for the UI toolkit runtime (renamed internals): Keeps the observers of several channels as channel entries.
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MultiChannelManager implements ObserverManager {
    public final ArrayList entries = new ArrayList();
    public boolean started;
    public WatchScope watching;
    public void start() {
        started = true;
    }
    public Function1 observerFor(WatchScope scope) {
        return value -> {
            entries.add(new ChannelEntry(value, scope));
            return Unit.INSTANCE;
        };
    }
    public void beginWatching(WatchScope scope) {
        watching = scope;
    }
    public void endWatching() {
        watching = null;
    }
}
