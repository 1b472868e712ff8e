// Stand-in for a grid item body: ItemBinder's clickable item node, for the items of the grid state.
package unnamed;

import java.util.List;

public final class GridItemBinder extends ItemBinder {
    public final ObservableState state;

    public GridItemBinder(List items, GridClickHandler clickHandler, ObservableState state) {
        super(items, clickHandler, 3, "gridItem");
        this.state = state;
    }
}
