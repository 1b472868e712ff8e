package unnamed

import kotlin.coroutines.Continuation

/** Coroutine body launched in the BPM slider's scope when the engine's metronome turned on or off: shows it. */
class BpmSliderToggle(val viewModel: BpmSliderViewModel, val enabled: Boolean, val completion: Continuation<*>?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        viewModel.offsetState.setValue(enabled)
        return Unit
    }
}
