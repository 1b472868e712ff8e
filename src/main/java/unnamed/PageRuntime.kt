package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_page_view.PageContainerHorizontalMultiPagesPageView
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenMetadataView
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenActionView
import com.ralvalor.stems.R

/** Where a page sits in a horizontal multi-page container. */
enum class PageKey { BACKGROUND, STATIC, MOVING, FOREGROUND }

/** One showing of a page container: its placement, its kind and name, and when it started. */
class PageSessionInfo(
    @JvmField val key: String,
    @JvmField val type: String,
    @JvmField val name: String,
    @JvmField val startTime: Long,
    @JvmField val trackingId: String,
)

/** The actions of a container's pages, by page key and index. */
class PageActionsStore {
    @JvmField val actionsByKey = HashMap<PageKey, MutableMap<Int?, List<Action>>>()
}

/**
 * The state a container shares with its pages: the placement request, the showing, the container,
 * the close behaviour, the pages' actions and the permission request waiting for its result.
 */
class PageState(
    @JvmField val placementRequest: PlacementRequest?,
    @JvmField val sessionInfo: PageSessionInfo?,
    @JvmField val pageContainer: PageContainer?,
    @JvmField val closeAction: CloseAction?,
    @JvmField val actionsStore: PageActionsStore?,
) {
    @JvmField val pendingPermission = PendingPermissionCallback()
    @JvmField val operation: ScreenOperation? = placementRequest?.let {
        ScreenOperation(PlacementInfo(it), sessionInfo?.key ?: it.id, sessionInfo?.type ?: "placement", sessionInfo?.name ?: it.placementKey, sessionInfo?.startTime ?: System.currentTimeMillis())
    }
}

/** Reports the pages of a showing to the event tracker. */
class PageSessionTracker(@JvmField val sessionInfo: PageSessionInfo, @JvmField val eventTracker: EventTracker)

/** A page view as the paging actions reach it. */
class PageContainerHost(@JvmField val view: View)

/** Re-runs the registered callbacks when the signed-in user changes. */
class AccountStatusCallbacks private constructor(delegate: AccountDelegate) {
    @JvmField val callbacks = ArrayList<Runnable>()

    init {
        delegate.addListener { for (callback in ArrayList(callbacks)) callback.run() }
    }

    companion object {
        private var instance: AccountStatusCallbacks? = null

        @JvmStatic
        fun get(): AccountStatusCallbacks =
            instance ?: AccountStatusCallbacks(AppContainer.instance.accountDelegate).also { instance = it }
    }
}

/**
 * A page of a horizontal multi-page container once bound: its actions, the executor that runs them
 * and the listeners that re-apply its injected texts when the form inputs, the survey answers, the
 * SDK events or the user change.
 */
class PagePresenter(
    @JvmField val holder: ViewHolderWrapper,
    @JvmField val key: PageKey,
    @JvmField val actions: List<Action>,
    @JvmField val tracker: EventTracker,
    @JvmField val filterSelector: FilterSelector,
    @JvmField val actionExecutor: ActionExecutor,
    @JvmField val listenerSet: EventTracker,
    @JvmField val callbackList: AccountStatusCallbacks,
    @JvmField val formData: FormData,
    @JvmField val sessionTracker: PageSessionTracker,
    @JvmField val surveyState: SurveyState,
    @JvmField val pageId: String,
    @JvmField val placement: PlacementRequest,
    @JvmField val fragment: Fragment,
    @JvmField val pageContainer: PageContainer,
    @JvmField val userSession: UserSession,
    @JvmField val pendingIndex: Int?,
    @JvmField val productListBuilder: ProductListBuilder,
) {
    @JvmField var isActive = true
    @JvmField val pageIndex: Int? = pendingIndex
    @JvmField val screenState: ScreenState = AppContainer.instance.screenState
    @JvmField val placementKey: String = placement.placementKey
    @JvmField val pages: List<Fragment> = (pageContainer as? HorizontalPageContainer)?.movingPages ?: listOf(fragment)

    val viewHolder: ViewHolderWrapper get() = holder

    @JvmField val pipeOpener = EventTracker.Listener { event ->
        if (event == TrackerEvent.CONFIGURATION_UPDATED || event == TrackerEvent.ON_BOARDING_MARKED_COMPLETED) reapplyStateActions()
    }
    @JvmField val statusListener = Runnable { reapplyStateActions() }
    @JvmField val screenObserver = FormListener { reapplyStateActions() }
    @JvmField val pageListener = SurveyStateListener { reapplyStateActions() }

    private var trackingStartedAt = 0L

    fun buildAction(role: UserRole): ActionRequest =
        ActionRequest(pageContainer.pageId, fragment.url, UserScope(userSession, role))

    fun createRequest(role: UserRole): ActionRequest = buildAction(role)

    fun createActionRequest(role: UserRole): ActionRequest = buildAction(role)

    /** What the embedded UIs of the page report their events with. */
    @JvmField val eventLogger: ScreenState = screenState
    @JvmField val sessionConfig = EmbeddedSession(sessionTracker.sessionInfo.trackingId, PageConfigurationRef(pageContainer.uuid))
    @JvmField val pageConfiguration = PageConfigurationRef(fragment.url)

    fun getExecutor(): ActionExecutor = actionExecutor

    /**
     * Runs again, as background actions, the actions that show state (the billing and input text
     * injections, the show/hide on conditions and the input image previews).
     */
    fun reapplyStateActions() {
        for (action in actions) {
            if (action is InjectBillingTextAction || action is InjectInputTextAction || action is NoOpAction || action is InputFieldAction) {
                actionExecutor.applyAction(action, buildAction(UserRole.BACKGROUND))
            }
        }
    }

    fun refreshTracking() {
        if (trackingStartedAt == 0L) trackingStartedAt = System.currentTimeMillis()
    }

    fun startTracking() {
        trackingStartedAt = System.currentTimeMillis()
    }

    fun pageIds(pages: List<*>): List<String> = pages.map { (it as Fragment).url }

    fun pageTypes(pages: List<*>): List<String> = pages.map { (it as Fragment).details.kind.toString() }

    fun pageLabels(pages: List<*>): List<String> = pages.map { (it as Fragment).tags.joinToString(",") }
}

/** The showing (session) of a page container and its container, as embedded UI events name them. */
class EmbeddedSession(@JvmField val sessionId: String, @JvmField val configuration: PageConfigurationRef)

class PageConfigurationRef(@JvmField val configurationId: String)

/**
 * The embedded UI views of the shown pages by their id, with their hosts. A registered first-xp
 * steps view gets its host as its view model (actions, product details, user status).
 */
class EmbeddedUiRegistry {
    private val views = HashMap<String, java.lang.ref.WeakReference<View>>()
    private val hosts = HashMap<String, java.lang.ref.WeakReference<Any>>()

    @Synchronized
    fun register(id: String?, view: View, host: Any) {
        if (id == null) return
        views[id] = java.lang.ref.WeakReference(view)
        hosts[id] = java.lang.ref.WeakReference(host)
        (view as? com.ralvalor.android.sdk.ds3_embedded_ui.Ds3Ui20240606FirstXp5StepsView)?.setViewModel(host as DynamicScreenViewModel)
    }

    companion object {
        @JvmField val instance = EmbeddedUiRegistry()
    }
}

/** Closing actions: a full close finishes the whole task. */
object ActionUtils {
    @JvmStatic
    fun setCloseFlag(action: Action, full: Boolean) {
        (action as? BackAction)?.isFinishAffinity = full
    }
}

/** Finds the views of a type under a root, the root included, in layout order. */
object ViewFinder {
    @JvmStatic
    fun <T : View> findAllViews(root: View, type: Class<T>): List<T> {
        val found = ArrayList<T>()
        collect(root, type, found)
        return found
    }

    private fun <T : View> collect(view: View, type: Class<T>, found: MutableList<T>) {
        if (type.isInstance(view)) found.add(type.cast(view)!!)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), type, found)
        }
    }
}

/**
 * Collects a page's actions: the actions of the action views inside its metadata view, in child
 * order, then one video reader action per video view.
 */
class ActionCollector(@JvmField val kind: Int) {
    fun collectActions(root: ViewGroup): List<Action> {
        val actions = ArrayList<Action>()
        val metadata = root.findViewById<View>(R.id.ds_metadata_id) as? DynamicScreenMetadataView
        if (metadata == null) {
            DebugLog.failState("Cannot find DynamicScreenMetadataView with id R.id.ds_metadata_id: " + R.id.ds_metadata_id)
            return actions
        }
        for (i in 0 until metadata.childCount) {
            val child = metadata.getChildAt(i)
            if (child is DynamicScreenActionView) child.getAction()?.let { actions.add(it) }
        }
        for (video in ViewFinder.findAllViews(root, DynamicScreenVideoReaderView::class.java)) {
            actions.add(VideoReaderAction(video, video.id, emptyList(), AndFilter(emptyList())))
        }
        return actions
    }
}

/** Hides the soft keyboard of the activity's focused view. */
class ActivityHelper {
    companion object {
        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val view = activity.currentFocus ?: return
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

/** The pages of a horizontal multi-page container's pager: one page view per step. */
class PageListAdapter(@JvmField val pages: List<PageContainerHorizontalMultiPagesPageView>) : PageAdapter() {
    override fun getCount(): Int = pages.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        (page.parent as? ViewGroup)?.removeView(page)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
