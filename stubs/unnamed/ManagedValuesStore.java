// Stand-in for the UI runtime's store of managed values installed into a composition.
package unnamed;

import java.util.HashMap;

public final class ManagedValuesStore {
    public boolean composed;
    public boolean entered;
    public HashMap values;

    public void prepare() {
        values = new HashMap();
    }
}
