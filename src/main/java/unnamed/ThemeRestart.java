package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (themedContent). */
public final class ThemeRestart implements Function2 {
    public final boolean enabled;
    public final Function2 content;
    public final int changed;
    public final int kind;

    public ThemeRestart(boolean enabled, Function2 content, int changed, int kind) {
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        AppUtil.themedContent(enabled, content, composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
