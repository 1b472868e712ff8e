package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (InfoTag). */
public final class InfoTagBlock implements Function2 {
    public final Function0 onClick;
    public final int iconResId;
    public final RenderOptions modifier;
    public final SolidBrush brush;
    public final String label;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public InfoTagBlock(Function0 onClick, int iconResId, RenderOptions modifier, SolidBrush brush, String label, boolean enabled, int changed, int defaults) {
        this.onClick = onClick;
        this.iconResId = iconResId;
        this.modifier = modifier;
        this.brush = brush;
        this.label = label;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        AppUtils2.InfoTag(onClick, iconResId, modifier, brush, label, enabled, composer, Composer.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
