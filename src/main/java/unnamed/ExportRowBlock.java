package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (ExportRow). */
public final class ExportRowBlock implements Function2 {
    public final ApiInstrument instrument;
    public final ScreenCallbacks callbacks;
    public final Function0 onExport;
    public final Function0 onShare;
    public final RenderOptions modifier;
    public final int changed;

    public ExportRowBlock(ApiInstrument instrument, ScreenCallbacks callbacks, Function0 onExport, Function0 onShare, RenderOptions modifier, int changed) {
        this.instrument = instrument;
        this.callbacks = callbacks;
        this.onExport = onExport;
        this.onShare = onShare;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        AppUtils2.ExportRow(instrument, callbacks, onExport, onShare, modifier, composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
