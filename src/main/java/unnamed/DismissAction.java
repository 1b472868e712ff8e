/*
 * Callback that, when invoked, calls hideLoading on its ExportContract and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 1: closes the export sheet's permission dialog. */
public final class DismissAction implements Function0 {
    public final ExportContract model;
    public final int kind;

    public DismissAction(ExportContract model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        model.hideLoading();
        return Unit.INSTANCE;
    }
}
