package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (PlayIconButton). */
public final class PlayIconButtonBlock implements Function2 {
    public final boolean playing;
    public final Function0 onClick;
    public final RenderOptions modifier;
    public final int changed;

    public PlayIconButtonBlock(boolean playing, Function0 onClick, RenderOptions modifier, int changed) {
        this.playing = playing;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        AppUtils2.PlayIconButton(Composer.updateChangedFlags(changed | 1), composer, modifier, onClick, playing);
        return Unit.INSTANCE;
    }
}
