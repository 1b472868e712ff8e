package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeHelpers.showDeleteDialog: runs it again with the arguments it got. */
public final class DeleteLambda implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final RenderOptions modifier;
    public final int changed;
    public final int defaults;
    public final int kind;

    public DeleteLambda(Function0 onConfirm, Function0 onDismiss, RenderOptions modifier, int changed, int defaults, int kind) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ComposeHelpers.showDeleteDialog(onConfirm, onDismiss, modifier, (Composer) composer, Composer.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
