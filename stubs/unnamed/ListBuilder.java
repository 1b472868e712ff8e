// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class ListBuilder {
    public final ArrayList items;
    public ListBuilder(int capacity) {
        items = new ArrayList(capacity);
    }
    public FrozenList build() {
        return new FrozenList(items.toArray());
    }
    public void add(Object item) {
        items.add(item);
    }
}
