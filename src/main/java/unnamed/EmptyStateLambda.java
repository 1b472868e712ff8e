package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeHelpers.drawEmptyState: runs it again with the arguments it got. */
public final class EmptyStateLambda implements Function2 {
    public final VectorImage imageVector;
    public final String label;
    public final Function0 onClick;
    public final RenderOptions modifier;
    public final String value;
    public final int changed;
    public final int defaults;

    public EmptyStateLambda(VectorImage imageVector, String label, Function0 onClick, RenderOptions modifier, String value, int changed, int defaults) {
        this.imageVector = imageVector;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ComposeHelpers.drawEmptyState(imageVector, label, onClick, modifier, value, (Composer) composer, Composer.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
