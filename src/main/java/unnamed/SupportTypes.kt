package unnamed

/** A screen event run by its view model. */
fun interface ViewEvent {
    fun invoke()
}

fun interface ViewEventHandler {
    fun invoke()
}

/** A stream of a view's updates (SupportView). */
interface UiStream

/** What a support form submits (SupportView). */
interface SupportInput

/** Offers the premium placements open from the settings. */
enum class OfferPlacement(@JvmField val key: String) {
    SETTINGS_BUNDLE_OFFER("STMS#settings#bundle_offer"),
}

/** Where the last offer was opened from. */
data class Origin(@JvmField val placement: String)

class OriginHolder {
    @JvmField var origin: Origin? = null
}

/** Opens a requested placement. */
class PlacementRecorder(@JvmField val tracker: AnalyticsTracker) {
    fun record(placementKey: String) = tracker.showOnboarding(Placement(placementKey))
}

/** An analytics event by name. */
data class AnalyticsEvent(@JvmField val name: String)

/** Kind 19: logs [event] through the tracker's analytics. */
class SendEventTask(val tracker: AnalyticsTracker, val event: AnalyticsEvent, continuation: Any?, val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        tracker.analytics.logEvent(event.name, "")
        return Unit
    }
}

/** Drops the cached offer, so that the next screen that shows it loads it again. */
class OfferRefreshTask(val tracker: AnalyticsTracker, continuation: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        tracker.offerStateHolder.offer = null
        return Unit
    }
}

/** Posted when the user logs out. */
object LogoutEvent

/** Kind 3: logs out of the account kit (on the repository's background scope). */
class LogoutTask(val repository: AccountRepository, continuation: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        (repository.repository as? AccountKitStore)?.manager?.logout()
        return Unit
    }
}

/** The support service: its client receives the support ids shown to the user. */
class SupportService {
    @JvmField val client = SupportClient()
}

/** Kind 17: sends a new support id through the client. */
class SupportIdTask(val kind: Int, val client: SupportClient, val supportId: String) : Runnable {
    override fun run() = client.registerSupportId(supportId)
}

/** A plain worker thread. */
class WorkerThread(task: Runnable) : Thread(task, "worker")
