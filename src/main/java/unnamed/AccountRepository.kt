/*
 * Keeps the current AccountState and a list of listeners, and passes each state change on to them.
 * updateState stores a new state only when it differs from the current one. It then walks the
 * listeners in order and picks a reaction from each listener's kind, usually launching an update
 * task in the target's view-model scope. Group listeners repeat this for each member, using the
 * member's own kind. The companion turns a status snapshot and three feature-key lists into a
 * state: guests get SubscriptionPlansOffer, signed-in and anonymous users get LoggedInState, and a
 * list with no matching keys becomes [NoEntitlement].
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AccountRepository(
    val repository: AccountStore,
    val dataSource: ClockProvider,
    val featureSource: SongTipRegistry,
    val clock: Any?
) {
    val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Registered listeners in registration order; the listeners property returns this same list
     * object, so changes made through either name show in both.
     */
    val pendingActions = ArrayList<AccountListener>()
    @JvmField val eventBus = EventBus()
    val listeners: ArrayList<AccountListener> get() = pendingActions
    /**
     * Starts as a plans offer with no features, so the first updateState call notifies listeners
     * unless its state equals this one.
     */
    var state: AccountState = SubscriptionPlansOffer(emptyList())
    val accountState: AccountState get() = state

    init {
        // The refresh task runs on a main-thread scope, not on the scope field.
        CoroutineLauncher.launch(CoroutineScope(Dispatchers.Main), null, AccountRefreshTask(this, null, 0), 3)
    }

    /**
     * Skips a listener that is already present by equals, so enqueuing the same listener again
     * still gives one notification per state change.
     */
    public fun enqueue(listener: AccountListener) {
        if (pendingActions.contains(listener)) return
        pendingActions.add(listener)
    }

    /**
     * The state is assigned before any listener runs, so reactions that read the state back see
     * the new value; an equal state returns without notifying anyone.
     */
    public fun updateState(newState: AccountState) {
        if (state != newState) {
            state = newState
            val listeners = pendingActions
            // The size is read once, so a listener enqueued while this loop runs is not notified
            // until the next change.
            val size = listeners.size
            var i = 0
            while (i < size) {
                val listener = listeners[i]
                i++
                // The listener's kind selects how its target reacts to the new state.
                when (listener.kind) {
                    // Each kind expects one target type. A target of another type makes the cast
                    // throw ClassCastException, which leaves the new state stored but stops the
                    // remaining notifications.
                    0 -> {
                        val target = listener.target as TrackSyncViewModel
                        CoroutineLauncher.launch(Scopes.viewModelScope(target), null, StatusUpdateTask(target, null, 0), 3)
                    }
                    1 -> {
                        val target = listener.target as OverviewViewModel
                        CoroutineLauncher.launch(Scopes.viewModelScope(target), null, OverviewUpdateTask(target, null, 0), 3)
                    }
                    2 -> {
                        val target = listener.target as TrackSelectionViewModel
                        CoroutineLauncher.launch(Scopes.viewModelScope(target), null, DetailUpdateTask(target, null, 0), 3)
                    }
                    3 -> {
                        val target = listener.target as SupportViewModel
                        // Unlike the launching kinds, this sets isLoggedIn directly during
                        // updateState, using the state held by the target's own repository.
                        target.isLoggedIn.value = target.accountRepository.state.isLoggedIn()
                    }
                    4 -> StateRefresher.refresh(listener.target as StateRefresher)
                    5 -> (listener.target as OfferViewModel).onAccountStateChanged()
                    else -> {
                        val members = (listener.target as ListenerGroup).listeners
                        val memberCount = members.size
                        var j = 0
                        while (j < memberCount) {
                            val member = members[j]
                            j++
                            when (member.kind) {
                                0 -> (member.target as GroupViewModel).onAccountStateChanged()
                                1 -> {
                                    val target = member.target as CatalogViewModel
                                    CoroutineLauncher.launch(Scopes.viewModelScope(target), null, CatalogUpdateTask(target, null, 1), 3)
                                }
                                2 -> {
                                    val target = member.target as StatusViewModel
                                    CoroutineLauncher.launch(Scopes.viewModelScope(target), null, StatusUpdateTask(target, null, 1), 3)
                                }
                                3 -> {
                                    val target = member.target as OverviewViewModel
                                    CoroutineLauncher.launch(Scopes.viewModelScope(target), null, OverviewUpdateTask(target, null, 1), 3)
                                }
                                4 -> {
                                    val target = member.target as DetailViewModel
                                    CoroutineLauncher.launch(Scopes.viewModelScope(target), null, DetailUpdateTask(target, null, 2), 3)
                                }
                                5 -> {
                                    val target = member.target as SubscriptionViewModel
                                    val group = target.listenerGroup
                                    // The two flags are written as opposites, each from its own
                                    // call to the group's isActive.
                                    target.groupActive.value = group.isActive()
                                    target.groupInactive.value = !group.isActive()
                                }
                                6 -> {
                                    val target = member.target as FeatureListViewModel
                                    val current = target.currentFeatures()
                                    val features = target.features
                                    // The feature list is cleared and refilled from a second
                                    // currentFeatures call only when the current features differ,
                                    // so an unchanged list is left untouched.
                                    if (current != features) {
                                        features.clear()
                                        features.addAll(target.currentFeatures())
                                    }
                                }
                                7 -> StateRefresher.refresh(member.target as StateRefresher)
                                8 -> {
                                    val target = member.target as QueueViewModel
                                    // Posts a QueueUpdate instead of launching a task.
                                    target.updates.post(QueueUpdate(target, 2))
                                }
                                9 -> {
                                    val target = member.target as AccountSettingsViewModel
                                    CoroutineLauncher.launch(Scopes.viewModelScope(target), null, SettingsUpdateTask(target, null, 3), 3)
                                }
                                10 -> {
                                    val target = member.target as ProfileViewModel
                                    CoroutineLauncher.launch(Scopes.viewModelScope(target), null, ProfileUpdateTask(target, null, 2), 3)
                                }
                                else -> {
                                    val target = member.target as EditorViewModel
                                    CoroutineLauncher.launch(Scopes.viewModelScope(target), null, ViewModelTask(target, null, 7), 3)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Keeps one PlusEntitlement for the given platform per key equal to "stems.features.plus"
         * and drops all other keys. For example, ["stems.features.plus", "x"] with APPLE gives
         * [PlusEntitlement(APPLE)], and a repeated key gives a repeated entitlement.
         */
        @JvmStatic
        fun List<String>.plusFeatures(platform: StorePlatform): List<PlusEntitlement> {
            return mapNotNull {
                if (it == "stems.features.plus") PlusEntitlement(platform) else null
            }
        }

        /**
         * Chooses the state by status type and builds the same feature list for each known type.
         * An anonymous status yields LoggedInState with a null account; any other status type is
         * reported through ErrorLog.unexpectedBranch and gives null.
         */
        @JvmStatic
        fun createState(
            repository: AccountRepository,
            snapshot: AccountStatusSnapshot,
            rawFeatures: List<FeatureEntry>,
            appleFeatures: List<FeatureEntry>,
            webFeatures: List<FeatureEntry>
        ): AccountState? {
            val status = snapshot.status
            if (status is GuestStatus) {
                return SubscriptionPlansOffer(buildFeatureList(
                    rawFeatures,
                    appleFeatures,
                    webFeatures
                ))
            } else if (status is SignedInStatus) {
                return LoggedInState(status.account, buildFeatureList(
                    rawFeatures,
                    appleFeatures,
                    webFeatures
                ))
            } else if (status is AnonymousStatus) {
                return LoggedInState(null, buildFeatureList(
                    rawFeatures,
                    appleFeatures,
                    webFeatures
                ))
            } else {
                ErrorLog.unexpectedBranch()
                return null
            }
        }

        /**
         * Orders entitlements as Apple plus, then web plus, then Google plus from the raw keys,
         * then one MaxEntitlement per raw "stems.features.max" key. For example, raw
         * ["stems.features.max"], Apple [] and web ["stems.features.plus"] give
         * [PlusEntitlement(WEB), MaxEntitlement], and three empty lists give [NoEntitlement].
         */
        @JvmStatic
        fun buildFeatureList(rawFeatures: List<FeatureEntry>, appleFeatures: List<FeatureEntry>, webFeatures: List<FeatureEntry>): List<Any> {
            val features = rawFeatures.map { it.key }
            val appleRawFeatures = appleFeatures.map { it.key }
            val webRawFeatures = webFeatures.map { it.key }

            return (appleRawFeatures.plusFeatures(StorePlatform.APPLE) +
                    webRawFeatures.plusFeatures(StorePlatform.WEB) +
                    features.plusFeatures(StorePlatform.GOOGLE) +
                    features.mapNotNull {
                        if (it == "stems.features.max") MaxEntitlement else null
                    }).ifEmpty {
                listOf(NoEntitlement)
            }
        }
    }
}
