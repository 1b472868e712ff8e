package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeHelpers' click rows: kind 0 runs drawIconRow again, kind 7 drawSyncBanner, with the arguments it got. */
public final class IconRowLambda implements Function2 {
    public final Function0 onClick;
    public final RenderOptions modifier;
    public final int changed;
    public final int kind;

    public IconRowLambda(Function0 onClick, RenderOptions modifier, int changed, int kind) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        if (kind == 7) {
            ComposeHelpers.drawSyncBanner(onClick, modifier, (Composer) composer, Composer.updateChangedFlags(changed | 1));
        } else {
            ComposeHelpers.drawIconRow(onClick, modifier, (Composer) composer, Composer.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
