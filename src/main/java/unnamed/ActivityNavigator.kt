package unnamed

import android.app.Activity
import android.view.View
import com.ralvalor.stems.R

/**
 * What a page container presenter does to its activity: show the loader or the retry UI (the
 * default ones inflated by PageContainerActivity), host the container view, and close.
 */
class ActivityNavigator(@JvmField val activity: Activity) {
    private fun view(id: Int): View? = activity.findViewById(id)

    fun showLoader(show: Boolean) {
        view(R.id.dynamic_screen_page_container_activity_default_loader_custom_ui_loader_container)?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    fun showRetry(show: Boolean) {
        view(R.id.dynamic_screen_page_container_activity_default_retry_custom_ui_retry_container)?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    fun close(closeAction: CloseAction) {
        when (closeAction) {
            CloseAction.FINISH -> activity.finish()
            CloseAction.FINISH_AFFINITY -> activity.finishAffinity()
            CloseAction.NOTHING -> {}
        }
    }
}

/** Who hears that a placement was closed: the page container showing it, and its launcher. */
class PlacementListeners {
    fun interface Listener {
        fun onPlacementClosed(request: PlacementRequest)
    }

    private val listeners = ArrayList<Listener>()

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun notifyClosed(request: PlacementRequest) {
        for (listener in ArrayList(listeners)) {
            listener.onPlacementClosed(request)
        }
    }
}
