package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (exportProgressOverlay). */
public final class ProgressRestart implements Function2 {
    public final float progress;
    public final Function0 onCancel;
    public final int changed;

    public ProgressRestart(float progress, Function0 onCancel, int changed) {
        this.progress = progress;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        AppUtil.exportProgressOverlay(progress, onCancel, composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
