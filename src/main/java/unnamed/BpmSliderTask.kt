package unnamed

import kotlin.coroutines.Continuation
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the BPM slider from the engine on the view model's scope: kind 2 when the player has
 * loaded, kind 1 when the analysis (the BPM) has finished. Steps, range, label and slider position
 * are rebuilt for the track's BPM.
 */
class BpmSliderTask(
    @JvmField val viewModel: BpmSliderViewModel,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val vm = viewModel
        vm.bpm = vm.tempoSource.playerHolder.engine.bpm.roundToInt()
        val steps = ceil(vm.bpm * 0.5f).toInt() * 2 + 1
        vm.stepCountState.setValue(if (steps < 3) 3 else steps)
        vm.bpmLabelState.setValue(vm.getTempoRange())
        val bpm = (vm.tempoSource.getPosition() * vm.bpm).roundToInt()
        vm.bpmState.setValue(if (vm.bpm > 0) bpm else 0)
        vm.sliderValueState.setValue(if (vm.bpm > 0) vm.bpmToFraction(bpm) else 0.5f)
        return Unit
    }
}

/** Kind 1: when the player has loaded, the pitch slider follows the engine's pitch and the range. */
class PitchSliderTask(
    @JvmField val state: PitchSliderState,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val progress = PitchSliderState.pitchToProgress(state.player.playerHolder.engine.getPitch())
        state.progressState.setValue(progress)
        state.displayTextState.setValue(PitchSliderState.pitchToText(progress))
        state.rangeState.setValue(state.getPitchRange())
        return Unit
    }
}
