package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (TempoControls). */
public final class TempoControlsBlock implements Function2 {
    public final Function0 a0;
    public final Function0 a1;
    public final Function0 a2;
    public final Function1 a3;
    public final Function0 a4;
    public final RenderOptions modifier;
    public final int changed;

    public TempoControlsBlock(Function0 a0, Function0 a1, Function0 a2, Function1 a3, Function0 a4, RenderOptions modifier, int changed) {
        this.a0 = a0;
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
        this.a4 = a4;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        AppUtils2.TempoControls(a0, a1, a2, a3, a4, modifier, composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
