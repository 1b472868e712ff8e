package unnamed

import kotlin.coroutines.Continuation

/** Coroutine body launched in the track selection's scope when the stems state changes: rebuilds its list. */
class StemsRefreshBlock(val viewModel: TrackSelectionViewModel, val completion: Continuation<*>?, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        viewModel.refreshListItems()
        return Unit
    }
}
