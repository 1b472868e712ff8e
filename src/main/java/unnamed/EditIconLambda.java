package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeHelpers.drawEditIcon: runs it again with the arguments it got. */
public final class EditIconLambda implements Function2 {
    public final long background;
    public final RenderOptions modifier;
    public final int changed;
    public final int defaults;

    public EditIconLambda(long background, RenderOptions modifier, int changed, int defaults) {
        this.background = background;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ComposeHelpers.drawEditIcon(background, modifier, (Composer) composer, Composer.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
