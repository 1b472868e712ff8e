package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (kind 4 restarts the export screen, kind 14 the time-and-pitch panel). */
public final class ModifierRestart implements Function2 {
    public final RenderOptions modifier;
    public final int changed;
    public final int kind;

    public ModifierRestart(RenderOptions modifier, int changed, int kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        if (kind == 14) {
            ComposeHelpers.panelScreen(modifier, composer, Composer.updateChangedFlags(changed | 1));
        } else {
            AppUtil.exportScreen(modifier, composer, Composer.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
