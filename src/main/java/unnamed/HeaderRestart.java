package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (metronomeHeader). */
public final class HeaderRestart implements Function2 {
    public final Function0 enabledProvider;
    public final Function1 onToggle;
    public final RenderOptions modifier;
    public final int changed;
    public final int kind;

    public HeaderRestart(Function0 enabledProvider, Function1 onToggle, RenderOptions modifier, int changed, int kind) {
        this.enabledProvider = enabledProvider;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        ComposeHelpers2.metronomeHeader(enabledProvider, onToggle, modifier, composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
