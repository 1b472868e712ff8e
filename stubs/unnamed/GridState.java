// Stand-in for a grid's state: the items it shows.
package unnamed;

import java.util.List;

public final class GridState {
    public final List items;

    public GridState(List items) {
        this.items = items;
    }
}
