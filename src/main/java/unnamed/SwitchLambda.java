package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of the export screen by kind: 22 builds its view model from the app
 * container (the argument is the creation extras); 21 draws the progress bar's stop indicator
 * (the stand-in renderer draws nothing, so it only returns).
 */
public final class SwitchLambda implements Function1 {
    public final int kind;

    public SwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 22) {
            return new ExportScreenModel((ExportProgressReporter) AppContainer2.instance.exportProgressReporter.getValue());
        }
        return Unit.INSTANCE;
    }
}
