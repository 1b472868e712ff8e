package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeHelpers.drawThumbnail: runs it again with the arguments it got. */
public final class ThumbnailLambda implements Function2 {
    public final boolean loading;
    public final Function0 onClick;
    public final String imageUrl;
    public final long signature;
    public final RenderOptions modifier;
    public final int changed;

    public ThumbnailLambda(boolean loading, Function0 onClick, String imageUrl, long signature, RenderOptions modifier, int changed) {
        this.loading = loading;
        this.onClick = onClick;
        this.imageUrl = imageUrl;
        this.signature = signature;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ComposeHelpers.drawThumbnail(loading, onClick, imageUrl, signature, modifier, (Composer) composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
