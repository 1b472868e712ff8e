package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (ControlRow). */
public final class ControlRowBlock implements Function2 {
    public final ApiInstrument instrument;
    public final Function0 onVolume;
    public final Function0 onMute;
    public final Function0 onSolo;
    public final Function0 onExport;
    public final RenderOptions modifier;
    public final int changed;
    public final int kind;

    public ControlRowBlock(ApiInstrument instrument, Function0 onVolume, Function0 onMute, Function0 onSolo, Function0 onExport, RenderOptions modifier, int changed, int kind) {
        this.instrument = instrument;
        this.onVolume = onVolume;
        this.onMute = onMute;
        this.onSolo = onSolo;
        this.onExport = onExport;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        AppUtils2.ControlRow(instrument, onVolume, onMute, onSolo, onExport, modifier, composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
