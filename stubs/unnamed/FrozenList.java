// Stand-in for the media player library (renamed internals): A list that cannot change after it is built.
package unnamed;

import java.util.AbstractList;

public final class FrozenList extends AbstractList {
    public final Object[] items;
    public FrozenList(Object[] items) {
        this.items = items;
    }
    public Object get(int index) {
        return items[index];
    }
    public int size() {
        return items.length;
    }
}
