// Stand-in for the futures/coroutines/dependency-injection helpers (renamed internals): only the members its callers use.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LazyValueSet {
    public List resolvedValues;
    public final List pendingProviders = new ArrayList();
}
