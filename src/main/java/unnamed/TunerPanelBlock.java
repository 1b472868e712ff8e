package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (TunerPanel). */
public final class TunerPanelBlock implements Function2 {
    public final TunerState tunerState;
    public final RenderOptions modifier;
    public final SliderState sliderState;
    public final boolean enabled;
    public final int changed;

    public TunerPanelBlock(TunerState tunerState, RenderOptions modifier, SliderState sliderState, boolean enabled, int changed) {
        this.tunerState = tunerState;
        this.modifier = modifier;
        this.sliderState = sliderState;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        AppUtils2.TunerPanel(tunerState, modifier, sliderState, enabled, composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
