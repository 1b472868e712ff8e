package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (exportDoneDialog). */
public final class ExportDialogRestart implements Function2 {
    public final Function0 onDismiss;
    public final Function0 onShare;
    public final int changed;

    public ExportDialogRestart(Function0 onDismiss, Function0 onShare, int changed) {
        this.onDismiss = onDismiss;
        this.onShare = onShare;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        AppUtil.exportDoneDialog(onDismiss, onShare, composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
