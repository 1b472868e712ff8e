package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (ActionButton). */
public final class ActionButtonBlock implements Function2 {
    public final Function0 onClick;
    public final String label;
    public final RenderOptions modifier;
    public final Painter icon;
    public final int changed;
    public final int defaults;

    public ActionButtonBlock(Function0 onClick, String label, RenderOptions modifier, Painter icon, int changed, int defaults) {
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        AppUtils2.ActionButton(onClick, label, modifier, icon, composer, Composer.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
