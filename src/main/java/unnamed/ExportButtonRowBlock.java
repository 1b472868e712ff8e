package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (ExportButtonRow). */
public final class ExportButtonRowBlock implements Function2 {
    public final String label;
    public final Function0 onExport;
    public final Function0 onShare;
    public final RenderOptions modifier;
    public final int changed;
    public final int kind;

    public ExportButtonRowBlock(String label, Function0 onExport, Function0 onShare, RenderOptions modifier, int changed, int kind) {
        this.label = label;
        this.onExport = onExport;
        this.onShare = onShare;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        AppUtils2.ExportButtonRow(label, onExport, onShare, modifier, composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
