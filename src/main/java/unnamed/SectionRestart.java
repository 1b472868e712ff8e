package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (kind 3 restarts the subdivision section (second = isSelected), kind 4 the metronome volume section (second = volumeProvider)). */
public final class SectionRestart implements Function2 {
    public final Function0 enabledProvider;
    public final Object second;
    public final Function1 onChange;
    public final RenderOptions modifier;
    public final int changed;
    public final int kind;

    public SectionRestart(Function0 enabledProvider, Object second, Function1 onChange, RenderOptions modifier, int changed, int kind) {
        this.enabledProvider = enabledProvider;
        this.second = second;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        if (kind == 4) {
            ComposeHelpers2.metronomeVolumeSection(enabledProvider, (Function0) second, onChange, modifier, composer, Composer.updateChangedFlags(changed | 1));
        } else {
            ComposeHelpers2.subdivisionSection(enabledProvider, (Function1) second, onChange, modifier, composer, Composer.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
