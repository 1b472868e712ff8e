package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (subdivisionButton). */
public final class SubdivisionButtonRestart implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final MetronomeDivision subdivision;
    public final Function1 onSelect;
    public final RenderOptions modifier;
    public final int changed;

    public SubdivisionButtonRestart(boolean enabled, boolean selected, MetronomeDivision subdivision, Function1 onSelect, RenderOptions modifier, int changed) {
        this.enabled = enabled;
        this.selected = selected;
        this.subdivision = subdivision;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        ComposeHelpers2.subdivisionButton(enabled, selected, subdivision, onSelect, modifier, composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
