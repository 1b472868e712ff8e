// Stand-in for the UI toolkit's bottom sheet state (renamed internals): collapsed until its header
// asks to expand, if the sheet's owner lets it change.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyState implements MenuListener {
    public final ListConfig config;
    public final Function1 confirmValueChange;
    public boolean expanded;

    public LazyState(ListConfig config, Function1 confirmValueChange) {
        this.config = config;
        this.confirmValueChange = confirmValueChange;
    }

    @Override
    public void onHeaderClicked() {
        if (Boolean.TRUE.equals(confirmValueChange.invoke(Boolean.TRUE))) {
            expanded = true;
        }
    }
}
