// Stand-in for the UI toolkit's size supplier holder.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SizeHolder {
    public final Function0 supplier;

    public SizeHolder(Function0 supplier) {
        this.supplier = supplier;
    }
}
