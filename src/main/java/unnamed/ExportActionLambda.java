package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The export screen's callbacks: 0 back, 1 cancel, any other kind dismisses the done dialog. */
public final class ExportActionLambda implements Function0 {
    public final ExportController controller;
    public final int kind;

    public ExportActionLambda(ExportController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: controller.onBack(); break;
            case 1: controller.cancelExport(); break;
            default: controller.dismissExport();
        }
        return Unit.INSTANCE;
    }
}
