// Stand-in for the UI toolkit's lazy list key/type function: the item at an index.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemRenderer implements Function1 {
    public final int kind;
    public final List items;

    public ItemRenderer(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return items.get((Integer) index);
    }
}
