package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeHelpers.showRenameDialog: runs it again with the arguments it got. */
public final class RenameLambda implements Function2 {
    public final String name;
    public final Function1 onRename;
    public final Function0 onDismiss;
    public final int changed;
    public final int kind;

    public RenameLambda(String name, Function1 onRename, Function0 onDismiss, int changed, int kind) {
        this.name = name;
        this.onRename = onRename;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ComposeHelpers.showRenameDialog(name, onRename, onDismiss, (Composer) composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
