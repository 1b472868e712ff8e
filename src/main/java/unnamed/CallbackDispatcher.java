/*
 * Adapts a SheetListener into a no-argument Kotlin function. The int chosen at construction picks
 * which listener callback invoke() fires, and invoke() always returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackDispatcher implements Function0 {
    public final int classId;
    public final SheetListener target;
    public CallbackDispatcher(SheetListener sheetListener, int i) {
        this.classId = i;
        this.target = sheetListener;
    }
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.target.onDismiss();
                break;
            case 1:
                this.target.onCancel();
                break;
            case 2:
                this.target.onConfirm();
                break;
            case 3:
                this.target.onCancel();
                break;
            case 4:
                this.target.onSkip();
                break;
            case 5:
                this.target.onBackPressed();
                break;
            case 6:
                this.target.onDismiss();
                break;
            case 7:
                this.target.onRetry();
                break;
            case 8:
                this.target.onAccept();
                break;
            // Any id other than 0 through 8, negative ones included, lands here and calls onClose.
            // Ids 0 and 6 both call onDismiss, and ids 1 and 3 both call onCancel.
            default:
                this.target.onClose();
                break;
        }
        return Unit.INSTANCE;
    }
}
