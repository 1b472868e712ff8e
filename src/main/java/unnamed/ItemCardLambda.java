package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeHelpers.drawItemCard: runs it again with the arguments it got. */
public final class ItemCardLambda implements Function2 {
    public final String subtitle;
    public final boolean loading;
    public final boolean showSyncBanner;
    public final Function0 onThumbnailClick;
    public final Function0 onSyncClick;
    public final Function0 onTitleClick;
    public final String imageUrl;
    public final long signature;
    public final String title;
    public final RenderOptions modifier;
    public final int changed;

    public ItemCardLambda(String subtitle, boolean loading, boolean showSyncBanner, Function0 onThumbnailClick, Function0 onSyncClick,
            Function0 onTitleClick, String imageUrl, long signature, String title, RenderOptions modifier, int changed) {
        this.subtitle = subtitle;
        this.loading = loading;
        this.showSyncBanner = showSyncBanner;
        this.onThumbnailClick = onThumbnailClick;
        this.onSyncClick = onSyncClick;
        this.onTitleClick = onTitleClick;
        this.imageUrl = imageUrl;
        this.signature = signature;
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ComposeHelpers.drawItemCard(subtitle, loading, showSyncBanner, onThumbnailClick, onSyncClick, onTitleClick, imageUrl, signature,
                title, modifier, (Composer) composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
