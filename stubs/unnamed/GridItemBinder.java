// Stand-in for a grid item body: a clickable item node for the item at the index of the grid state.
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class GridItemBinder implements Function4 {
    public final List items;
    public final GridClickHandler clickHandler;
    public final ObservableState state;

    public GridItemBinder(List items, GridClickHandler clickHandler, ObservableState state) {
        this.items = items;
        this.clickHandler = clickHandler;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        Object item = items.get((Integer) index);
        UiNode node = ((Composer) composer).leaf("gridItem");
        node.attributes.put("item", item);
        node.attributes.put("onClick", (Function0) () -> {
            clickHandler.onItemClick(item);
            return Unit.INSTANCE;
        });
        ((Composer) composer).endNode();
        return Unit.INSTANCE;
    }
}
