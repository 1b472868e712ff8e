package unnamed

/*
 * The targets of AccountRepository's listener kinds. Kinds 0, 2 and 3 are screens of this program
 * (TrackSyncViewModel, TrackSelectionViewModel, SupportViewModel). The other kinds name screens that
 * this program does not contain and that nothing builds; they are declared with the members that
 * AccountRepository calls, and each refreshes itself in onAccountStateChanged().
 */

/** A screen that refreshes itself when the account state changes. */
abstract class AccountStateViewModel : BaseViewModel() {
    abstract fun onAccountStateChanged()
}

abstract class OverviewViewModel : AccountStateViewModel()

abstract class DetailViewModel : AccountStateViewModel()

abstract class StatusViewModel : AccountStateViewModel()

abstract class CatalogViewModel : AccountStateViewModel()

abstract class AccountSettingsViewModel : AccountStateViewModel()

abstract class ProfileViewModel : AccountStateViewModel()

abstract class EditorViewModel : AccountStateViewModel()

abstract class OfferViewModel : AccountStateViewModel()

abstract class GroupViewModel : AccountStateViewModel()

abstract class SubscriptionViewModel : BaseViewModel() {
    abstract val listenerGroup: ListenerGroup
    abstract val groupActive: ObservableState<Boolean>
    abstract val groupInactive: ObservableState<Boolean>
}

abstract class FeatureListViewModel : BaseViewModel() {
    abstract val features: MutableList<Any?>

    abstract fun currentFeatures(): List<Any?>
}

abstract class QueueViewModel : AccountStateViewModel() {
    abstract val updates: HandlerHolder
}

/** Posted to a QueueViewModel's handler after an account change. */
class QueueUpdate(val target: QueueViewModel, val kind: Int) : Runnable {
    override fun run() = target.onAccountStateChanged()
}

/** Account-state listeners registered together, and whether the group is active. */
interface ListenerGroup {
    val listeners: List<AccountListener>

    fun isActive(): Boolean
}

abstract class StateRefresher {
    abstract fun refresh()

    companion object {
        @JvmStatic
        fun refresh(refresher: StateRefresher) = refresher.refresh()
    }
}

/**
 * The coroutine body that refreshes a screen from the account state; it completes without
 * suspending, so it runs as a plain (scope, continuation) function.
 */
open class AccountStateRefresh(val target: Any, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        refresh()
        return Unit
    }

    open fun refresh() = (target as AccountStateViewModel).onAccountStateChanged()
}

/** Kind 0: TrackSyncViewModel's sync status, which depends on the session; kind 1: a StatusViewModel. */
class StatusUpdateTask(target: Any, continuation: Any?, kind: Int) : AccountStateRefresh(target, kind) {
    override fun refresh() {
        if (kind != 0) return super.refresh()
        val viewModel = target as TrackSyncViewModel
        viewModel.statusState.value = viewModel.computeSyncStatus()
    }
}

/** Kind 0: TrackSelectionViewModel's list, whose first row depends on the account state; kind 2: a DetailViewModel. */
class DetailUpdateTask(target: Any, continuation: Any?, kind: Int) : AccountStateRefresh(target, kind) {
    override fun refresh() {
        if (kind != 0) return super.refresh()
        (target as TrackSelectionViewModel).refreshListItems()
    }
}

class OverviewUpdateTask(target: Any, continuation: Any?, kind: Int) : AccountStateRefresh(target, kind)

class CatalogUpdateTask(target: Any, continuation: Any?, kind: Int) : AccountStateRefresh(target, kind)

class SettingsUpdateTask(target: Any, continuation: Any?, kind: Int) : AccountStateRefresh(target, kind)

class ProfileUpdateTask(target: Any, continuation: Any?, kind: Int) : AccountStateRefresh(target, kind)

class ViewModelTask(target: Any, continuation: Any?, kind: Int) : AccountStateRefresh(target, kind)
