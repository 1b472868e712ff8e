package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 2: the export sheet's export button: exports the scope in the chosen format; an export that
 * fails or is cancelled clears the progress reporter, so that the screen stops showing its progress.
 */
public final class ExportClickAction implements Function0 {
    public final ExportContract model;
    public final ExportScope target;
    public final ObservableState format;
    public final ActivityLauncher launcher;
    public final Context context;
    public final int kind;

    public ExportClickAction(ExportContract model, ExportScope target, ObservableState format, ActivityLauncher launcher, Context context, int kind) {
        this.model = model;
        this.target = target;
        this.format = format;
        this.launcher = launcher;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        model.startExport(target, new IntentLauncherAction(launcher, context, 5), (ExportOptions) format.getValue(),
                () -> ((ExportProgressReporter) AppContainer2.instance.exportProgressReporter.getValue()).report(null));
        return Unit.INSTANCE;
    }
}
