package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeHelpers.drawSyncBanner: runs it again with the arguments it got. */
public final class SyncBannerLambda implements Function2 {
    public final Function0 onClick;
    public final RenderOptions modifier;
    public final int changed;
    public final int kind;

    public SyncBannerLambda(Function0 onClick, RenderOptions modifier, int changed, int kind) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ComposeHelpers.drawSyncBanner(onClick, modifier, (Composer) composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
