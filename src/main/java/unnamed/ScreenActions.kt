package unnamed

import android.graphics.drawable.Drawable
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView

/*
 * Actions built outside the action views: by the web view bridge (DynamicScreenWebViewPresenter),
 * by ActionCollector for the video readers of a page, or by no code yet (their executor and binder
 * branches are kept as written).
 */

/** What the closing of a screen is reported as. */
enum class EmbeddedEventInfo { CLOSE_BUTTON_CLICKED, RETURN_TO_APP_BUTTON_CLICKED }

/** Closes the page container; with isFinishAffinity the whole task. */
class BackAction(viewId: Int, nextActionCandidates: List<Action>, filter: Filter) :
    ViewAction(viewId, nextActionCandidates, filter) {
    @JvmField var isFinishAffinity: Boolean = false
    @JvmField var reason: EmbeddedEventInfo = EmbeddedEventInfo.CLOSE_BUTTON_CLICKED
    @JvmField var enabled: Boolean = true
}

interface PurchaseCompletionListener {
    fun succeeded()
    fun failed()
    fun canceled()
}

/** Buys productId (a subscription when isSubscription, with offerId if given); completion hears the outcome. */
class PurchaseAction(
    viewId: Int,
    @JvmField val productId: String,
    @JvmField val isSubscription: Boolean,
    @JvmField val offerId: String?,
    @JvmField val completion: PurchaseCompletionListener?,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

class BuyAction(viewId: Int, nextActionCandidates: List<Action>, filter: Filter) :
    ViewAction(viewId, nextActionCandidates, filter)

/** target: a screen, or "select_sku:ID" to select product ID. */
class NavigateAction(
    viewId: Int,
    @JvmField val target: String?,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

class CustomEventAction(
    viewId: Int,
    @JvmField val value: String,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

/** Runs its next actions when the target video reader finishes its video. */
class CompletionVideoAction(viewId: Int, nextActionCandidates: List<Action>, filter: Filter) :
    ViewAction(viewId, nextActionCandidates, filter)

/** Sets the target's visibility (View.VISIBLE, INVISIBLE or GONE). */
class VisibilityAction(
    viewId: Int,
    @JvmField val visibility: Int,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

/** Hides the text of the target password field. */
class PasswordVisibilityAction(viewId: Int, nextActionCandidates: List<Action>, filter: Filter) :
    ViewAction(viewId, nextActionCandidates, filter)

/** Where an image comes from: a remote path, a colour or a drawable. */
sealed class MediaSource

class RemoteSource(@JvmField val path: String) : MediaSource()

class ColorSource(@JvmField val color: Int) : MediaSource()

class DrawableSource(@JvmField val drawable: Drawable) : MediaSource()

/** Binds an image set to the target when bound. */
class ImageSetAction(viewId: Int, nextActionCandidates: List<Action>, filter: Filter) :
    ViewAction(viewId, nextActionCandidates, filter)

/** Sets the target's background and foreground, and its image (src) or video placeholder. */
class ImageSetVariantAction(
    viewId: Int,
    @JvmField val background: MediaSource?,
    @JvmField val foreground: MediaSource?,
    @JvmField val src: MediaSource?,
    @JvmField val placeholder: MediaSource?,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

/** Tracks the preparation of a page's video reader (built for each video reader of a page). */
class VideoReaderAction(
    @JvmField val videoView: DynamicScreenVideoReaderView,
    viewId: Int,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

/** Goes to the last page of the multi-page container (pageId: the page it is logged as). */
class NextPageAction(
    viewId: Int,
    @JvmField val pageId: String,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)
