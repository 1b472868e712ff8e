package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView

/**
 * The state of the screen that runs actions: its loader, the texts typed in its views, closing it
 * and opening links from it.
 */
class ScreenStateHolder(
    private val navigator: ActivityNavigator,
    private val rootView: View,
    private val placementRequest: PlacementRequest,
    private val listenerRegistry: PlacementListeners,
) {
    fun setLoading(loading: Boolean) {
        navigator.showLoader(loading)
    }

    /** The text of the view with id key ("" when it is missing or not a text view). */
    fun resolveText(key: Int): String = (rootView.findViewById<View>(key) as? TextView)?.text?.toString() ?: ""

    /** Closes the screen (the whole task with closeAll) and tells the placement's listeners. */
    fun closeScreen(reason: EmbeddedEventInfo, closeAll: Boolean) {
        navigator.close(if (closeAll) CloseAction.FINISH_AFFINITY else CloseAction.FINISH)
        listenerRegistry.notifyClosed(placementRequest)
    }

    fun openUrl(url: String) {
        try {
            navigator.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            DebugLog.warn("No application to open $url")
        }
    }
}

/** The state of a terms checkbox given to a register call. */
sealed class CheckState

object CheckedState : CheckState()

object UncheckedState : CheckState()

/** No checkbox. */
object UnspecifiedState : CheckState()

/**
 * The onboarding state: its completion flag (prefs "key.key_on_boarding_complete", read through
 * OnboardingStorage) and the listeners of its completion, a list that holds nothing.
 */
class OnBoardingState(@JvmField val progress: OnboardingStorage) {
    @JvmField val listeners: List<Nothing> = emptyList()
}
