// Stand-in for the UI toolkit's selection magnifier callbacks (kind 19): the magnifier's center,
// read from the selection control while a selection is shown.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SelectionCallback implements Function0 {
    public final int kind;
    public final SelectionControl control;
    public final ObservableState offset;

    public SelectionCallback(int kind, SelectionControl control, ObservableState offset) {
        this.kind = kind;
        this.control = control;
        this.offset = offset;
    }

    @Override
    public Object invoke() {
        return control.selectionShown ? offset.getValue() : new PackedOffset(0L);
    }
}
