package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Enables the pitch slider while its sheet is open. */
public final class SliderListener implements Function0<Unit> {
    public final PitchSliderState state;

    public SliderListener(PitchSliderState state) {
        this.state = state;
    }

    @Override
    public Unit invoke() {
        state.enabledState.setValue(state.source.current != null);
        return Unit.INSTANCE;
    }
}
