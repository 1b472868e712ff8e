package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shows or hides the BPM slider as its sheet opens or closes. */
public final class BpmChangeListener implements Function0<Unit> {
    public final BpmSliderViewModel viewModel;

    public BpmChangeListener(BpmSliderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        viewModel.visibilityState.setValue(viewModel.bpmController.current != null);
        return Unit.INSTANCE;
    }
}
