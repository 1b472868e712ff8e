// Stand-in for the UI toolkit's lazy list interval content: keys, item type and the item body.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LazyItemContent {
    public final int kind;
    public final Function1 key;
    public final Function1 type;
    public final Function3 item;

    public LazyItemContent(int kind, Function1 key, Function1 type, Function3 item) {
        this.kind = kind;
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
