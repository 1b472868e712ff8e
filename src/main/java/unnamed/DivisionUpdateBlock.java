// Sets the BPM slider's metronome step to the engine's new subdivision.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs with a scope and a continuation, ignores both, and finishes without suspending.
 */
public final class DivisionUpdateBlock implements Function2 {
    public final BpmSliderViewModel viewModel;
    public final MetronomeDivision division;
    /**
     * The continuation and arity arguments are not stored.
     */
    public DivisionUpdateBlock(BpmSliderViewModel viewModel, MetronomeDivision division, Continuation completion, int arity) {
        this.viewModel = viewModel;
        this.division = division;
    }
    public Object invoke(Object scope, Object continuation) {
        // Replaces the step value; a later division overwrites it.
        viewModel.stepState.setValue(division);
        return Unit.INSTANCE;
    }
}
