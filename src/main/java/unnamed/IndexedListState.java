/*
 * Adds an int field to ViewAction, passing position, list and handler to the superclass.
 */
package unnamed;

import java.util.List;

public final class IndexedListState extends ViewAction {
    public final int position;

    public IndexedListState(
            int position,
            int index,
            List list,
            Filter handler) {
        super(position, list, handler);
        // The field named position keeps the index argument, not the position one.
        this.position = index;
    }
}
