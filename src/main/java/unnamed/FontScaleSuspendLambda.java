/*
 * Coroutine body that pushes a slider value into view-model state, with branch choosing the target
 * type and the update. Branch 0 stores scale as a BpmSliderViewModel's sliderPosition. Branch 1
 * rounds scale to a step index and derives snappedPosition from that index. Any other branch
 * converts scale into PitchSliderState progress and a label. invoke builds a fresh instance for
 * the same branch through create and runs invokeSuspend once with Unit, so each launch starts from
 * the captured target and scale.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FontScaleSuspendLambda extends ContinuationImpl2 implements Function2 {
    /**
     * Must be a BpmSliderViewModel for branches 0 and 1 and a PitchSliderState otherwise, or
     * create and invokeSuspend throw ClassCastException.
     */
    public final BaseViewModel target;
    public final float scale;
    /**
     * 0 and 1 select the two BPM updates; every other value takes the pitch path.
     */
    public final int branch;

    public FontScaleSuspendLambda(BaseViewModel target, float scale, Continuation continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.target = target;
        this.scale = scale;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (branch) {
            case 0: {
                BpmSliderViewModel bpmSliderViewModel = (BpmSliderViewModel)target;
                return new FontScaleSuspendLambda(bpmSliderViewModel, scale, continuation, 0);
            }
            case 1: {
                BpmSliderViewModel bpmSliderViewModel = (BpmSliderViewModel)target;
                return new FontScaleSuspendLambda(bpmSliderViewModel, scale, continuation, 1);
            }
            default: {
                PitchSliderState pitchSliderState = (PitchSliderState)target;
                FontScaleSuspendLambda fontScaleSuspendLambda = new FontScaleSuspendLambda(pitchSliderState, scale, continuation, 2);
                return fontScaleSuspendLambda;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // All branches do the same thing here; the branch only matters inside create and
        // invokeSuspend.
        switch (branch) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope)obj;
                Continuation cont = (Continuation)continuation;
                return ((FontScaleSuspendLambda)create(cont, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope)obj;
                Continuation cont = (Continuation)continuation;
                return ((FontScaleSuspendLambda)create(cont, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope)obj;
                Continuation cont = (Continuation)continuation;
                return ((FontScaleSuspendLambda)create(cont, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (branch) {
            case 0: {
                BpmSliderViewModel bpmSliderViewModel;
                // None of the branches suspends: each applies its state updates and returns
                // Unit.INSTANCE.
                CoroutineSingletons object = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultHelper.throwOnFailure(obj);
                bpmSliderViewModel = (BpmSliderViewModel)target;
                bpmSliderViewModel.sliderPosition.setValue(new Float(scale));
                return Unit.INSTANCE;
            }
            case 1: {
                BpmSliderViewModel bpmSliderViewModel;
                CoroutineSingletons object = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultHelper.throwOnFailure(obj);
                bpmSliderViewModel = (BpmSliderViewModel)target;
                ObservableState observableState = bpmSliderViewModel.stepIndex;
                int n2 = bpmSliderViewModel.stepCount;
                // With stepCount zero or less, neither stepIndex nor snappedPosition changes.
                if (n2 > 0) {
                    // Example: scale 0.5 with stepCount 40 gives roundToInt(20.0), so 20 is stored
                    // as the step index.
                    int n3 = MathHelpers.roundToInt(this.scale * n2);
                    observableState.setValue(new Integer(n3));
                    ObservableState object2 = bpmSliderViewModel.snappedPosition;
                    // snappedPosition is computed from the rounded index just stored, not from
                    // scale, so it always matches a whole step.
                    float f2 = bpmSliderViewModel.bpmToFraction(((Number)observableState.getValue()).intValue());
                    object2.setValue(new Float(f2));
                }
                return Unit.INSTANCE;
            }
            default: {
                PitchSliderState pitchSliderState;
                CoroutineSingletons object = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultHelper.throwOnFailure(obj);
                pitchSliderState = (PitchSliderState)target;
                ObservableState observableState = pitchSliderState.progressState;
                // Progress comes from pitchToProgress of scale. The label then comes from
                // pitchToText applied to the stored progress value, not to scale.
                float f = PitchSliderState.pitchToProgress(this.scale);
                observableState.setValue(new Float(f));
                pitchSliderState.labelState.setValue(PitchSliderState.pitchToText(((Number)observableState.getValue()).floatValue()));
                return Unit.INSTANCE;
            }
        }
    }
}
