package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 29: the share sheet's result; coming back from it closes the export's done state. */
public final class ControllerLambda implements Function1 {
    public final int kind;
    public final ExportController controller;

    public ControllerLambda(int kind, ExportController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public Object invoke(Object result) {
        controller.dismissExport();
        return Unit.INSTANCE;
    }
}
