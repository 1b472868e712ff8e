package unnamed

@NavigatorName("composable")
public class ComposeNavigator : Navigator2() {

    public val isPopInProgress: ObservableState<Boolean> = StateFlowFactory.mutableStateOf(false)

    override fun createDestination(): NavBackStackEntry {
        return ComposeDestination(this, ComposableSingletonsNavHost.content)
    }

    override fun navigate(entries: List<NavBackStackEntryRecord>, navigatorExtras: NavigatorExtras?) {
        for (entry in entries) {
            // State is re-read on each loop pass, so each entry sees the back stack as the
            // previous push left it.
            val navigatorState = state()
            val transitionInProgress = navigatorState.transitionInProgress
            val backStack = navigatorState.backStack
            val backStackContainsEntry = (backStack.value as Iterable<*>).any { it === entry }

            // An entry already present in both collections is left as it is
            if (backStackContainsEntry &&
                (transitionInProgress.delegate.value as Iterable<*>).any { it === entry }
            ) {
                continue
            }

            // Whatever F() yields from the in-progress list is added to the back stack set before
            // the new entry, when it is not null.
            val currentTransitionEntry = (transitionInProgress.delegate.value as List<NavBackStackEntryRecord>).F()
            if (currentTransitionEntry != null) {
                backStack.updateState(null, SetsHelper.plus(backStack.value as Set<*>, currentTransitionEntry))
            }
            backStack.updateState(null, SetsHelper.plus(backStack.value as Set<*>, entry))
            navigatorState.push(entry)
        }
        // Cleared only after every entry is pushed. popBackStack sets it again after the state has
        // popped.
        isPopInProgress.value = false
    }

    override fun popBackStack(record: NavBackStackEntryRecord, savedState: Boolean) {
        state().popBackStack(record, savedState)
        isPopInProgress.value = true
    }

    /**
     * The record is always removed from the back stack set first, whichever branch below then
     * runs.
     */
    public fun markTransitionComplete(record: NavBackStackEntryRecord) {
        val navigatorState = state()
        val backStack = navigatorState.backStack
        backStack.updateState(null, (backStack.value as Set<*>) - record)
        val controller = navigatorState.host.controller
        if (controller.backQueue.contains(record)) {
            val lifecycle = record.lifecycleRegistry
            // The top record of the controller's back queue is resumed and any other capped at
            // STARTED. A record missing from the back queue is moved to DESTROYED instead.
            lifecycle.maxLifecycle = if (controller.backQueue.lastOrNull() == record) LifecycleState.RESUMED else LifecycleState.STARTED
            lifecycle.refreshState()
        } else {
            val lifecycle = record.lifecycleRegistry
            lifecycle.maxLifecycle = LifecycleState.DESTROYED
            lifecycle.refreshState()
        }
    }
}
