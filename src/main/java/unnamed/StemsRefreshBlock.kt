package unnamed

import kotlin.coroutines.Continuation

/** Coroutine body launched in the track selection's scope when the song's or the stems list's state changes: its error, submit and list follow. */
class StemsRefreshBlock(val viewModel: TrackSelectionViewModel, val completion: Continuation<*>?, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        viewModel.updateErrorState()
        viewModel.updateSubmitState()
        viewModel.refreshListItems()
        return Unit
    }
}
