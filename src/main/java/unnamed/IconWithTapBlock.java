package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (IconWithTap). */
public final class IconWithTapBlock implements Function2 {
    public final Painter icon;
    public final float size;
    public final Function0 onClick;
    public final RenderOptions modifier;
    public final int changed;
    public final int kind;

    public IconWithTapBlock(Painter icon, float size, Function0 onClick, RenderOptions modifier, int changed, int kind) {
        this.icon = icon;
        this.size = size;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        AppUtils2.IconWithTap(icon, size, onClick, modifier, composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
