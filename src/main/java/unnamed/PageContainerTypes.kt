package unnamed

import android.app.Activity

/** What closing a page container does: nothing, finish the activity, or finish its affinity. */
enum class CloseAction { NOTHING, FINISH, FINISH_AFFINITY }

/** The lifecycle calls PageContainerActivity forwards to what runs its page container. */
interface UserAction {
    fun onDestroy()
    fun onPause(activity: Activity)
    fun onResume(activity: Activity)
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
}

/** Used when the activity shows nothing (stale request). */
class EmptyUserAction : UserAction {
    override fun onDestroy() {}
    override fun onPause(activity: Activity) {}
    override fun onResume(activity: Activity) {}
    override fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}
}

/** Which page container an activity shows: uuid, or the root of the placement's graph when null. */
class PageContainerConfig(
    @JvmField val placementRequest: PlacementRequest,
    @JvmField val pageContainerUuid: String?,
    @JvmField val closeAction: CloseAction,
    @JvmField val forceEdgeToEdge: Boolean,
)
