package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The info tag's icon: the drawable of the given id, tinted with the tag's brush. */
public final class InfoTagContent implements Function2 {
    public final int iconResId;
    public final SolidBrush brush;

    public InfoTagContent(int iconResId, SolidBrush brush) {
        this.iconResId = iconResId;
        this.brush = brush;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        Widgets.icon(UiResources.painter(iconResId, c, 0), null, RenderOptions.EMPTY, brush.color, c, 0, 0);
        return Unit.INSTANCE;
    }
}
