package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (ExportDialogContent). */
public final class ExportButtonRestarter implements Function2 {
    public final boolean render;
    public final Function0 onCancel;
    public final RenderOptions modifier;
    public final int changed;
    public final int kind;

    public ExportButtonRestarter(boolean render, Function0 onCancel, RenderOptions modifier, int changed, int kind) {
        this.render = render;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        CommonUtils.ExportDialogContent(Composer.updateChangedFlags(changed | 1), composer, modifier, onCancel, render);
        return Unit.INSTANCE;
    }
}
