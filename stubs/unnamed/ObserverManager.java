// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ObserverManager {
    Function1 observerFor(WatchScope scope);
    void beginWatching(WatchScope scope);
    void endWatching();
}
