// Stand-in for a lazy list item body: a clickable item node for the item at the index
// (GridItemBinder: the same for a grid).
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public class ItemBinder implements Function4 {
    public final List items;
    public final ItemClickHandler clickHandler;
    public final int kind;
    private final String tag;

    public ItemBinder(List items, ItemClickHandler clickHandler, int kind) {
        this(items, clickHandler, kind, "listItem");
    }

    ItemBinder(List items, ItemClickHandler clickHandler, int kind, String tag) {
        this.items = items;
        this.clickHandler = clickHandler;
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        Object item = items.get((Integer) index);
        UiNode node = ((Composer) composer).leaf(tag);
        node.attributes.put("item", item);
        node.attributes.put("onClick", (Function0) () -> {
            clickHandler.onItemClick(item);
            return Unit.INSTANCE;
        });
        ((Composer) composer).endNode();
        return Unit.INSTANCE;
    }
}
