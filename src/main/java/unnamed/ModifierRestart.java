package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of a composable: re-runs it with the arguments it got (kind 3 restarts the HQ badge,
 * kind 4 the export screen, kind 12 the metronome setup, kind 14 the time-and-pitch panel).
 */
public class ModifierRestart implements Function2 {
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
        int updated = Composer.updateChangedFlags(changed | 1);
        if (kind == 3) {
            CommonUtils.HqBadge(modifier, composer, updated);
        } else if (kind == 12) {
            AppUtils2.MetronomeSetup(modifier, composer, updated);
        } else if (kind == 14) {
            ComposeHelpers2.panelScreen(modifier, composer, updated);
        } else {
            AppUtil.exportScreen(modifier, composer, updated);
        }
        return Unit.INSTANCE;
    }
}
