package unnamed

import kotlin.coroutines.Continuation

/** Coroutine body launched in the BPM slider's scope: turns its tempo sync on or off. */
class BpmSliderToggle(val viewModel: BpmSliderViewModel, val enabled: Boolean, val completion: Continuation<*>?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        viewModel.setSyncEnabled(enabled)
        return Unit
    }
}
