// Stand-in for the UI toolkit's remembered bottom sheet state (renamed internals).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateHelpers {
    private StateHelpers() {
    }

    public static LazyState rememberState(ListConfig config, Function1 confirmValueChange, Composer composer, int changed) {
        Object state = composer.rememberedValue();
        if (state == EmptyMarker.EMPTY) {
            state = new LazyState(config, confirmValueChange);
            composer.updateRememberedValue(state);
        }
        return (LazyState) state;
    }
}
