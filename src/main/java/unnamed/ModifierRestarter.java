package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (ExportDialog). */
public final class ModifierRestarter implements Function2 {
    public final ExportScope target;
    public final RenderOptions modifier;
    public final int changed;
    public final int kind;

    public ModifierRestarter(ExportScope target, RenderOptions modifier, int changed, int kind) {
        this.target = target;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        CommonUtils.ExportDialog(target, modifier, composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
