package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (PlayerControls). */
public final class PlayerControlsBlock implements Function2 {
    public final Function0 a0;
    public final Function0 a1;
    public final Function0 a2;
    public final int a3;
    public final boolean a4;
    public final int a5;
    public final Function0 a6;
    public final boolean a7;
    public final boolean a8;
    public final Function0 a9;
    public final Function0 a10;
    public final Function0 a11;
    public final Function0 a12;
    public final Function0 a13;
    public final Function1 a14;
    public final Function0 a15;
    public final RenderOptions modifier;
    public final int changed;
    public final int changed1;

    public PlayerControlsBlock(Function0 a0, Function0 a1, Function0 a2, int a3, boolean a4, int a5, Function0 a6, boolean a7, boolean a8, Function0 a9, Function0 a10, Function0 a11, Function0 a12, Function0 a13, Function1 a14, Function0 a15, RenderOptions modifier, int changed, int changed1) {
        this.a0 = a0;
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
        this.a4 = a4;
        this.a5 = a5;
        this.a6 = a6;
        this.a7 = a7;
        this.a8 = a8;
        this.a9 = a9;
        this.a10 = a10;
        this.a11 = a11;
        this.a12 = a12;
        this.a13 = a13;
        this.a14 = a14;
        this.a15 = a15;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        AppUtils2.PlayerControls(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, modifier, composer, Composer.updateChangedFlags(changed | 1), Composer.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
