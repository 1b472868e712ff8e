/*
 * Shows a placement's page container in its own Activity, driven by intent extras. onCreate turns
 * the extras into a PageContainerConfig, checks the request against AppHolder's placement state,
 * then wires a PageContainerPresenter to the tracker and listener registry, inflates default retry
 * and loader UIs and starts it. userAction starts as an EmptyUserAction and becomes the presenter
 * only when setup completes; lifecycle and permission callbacks all forward to it.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_view.PageContainerView
import com.ralvalor.stems.R
import unnamed.ActivityNavigator
import unnamed.AppHelpers
import unnamed.AppHolder
import unnamed.AppServiceBridge
import unnamed.BaseActivity
import unnamed.CloseAction
import unnamed.DebugLog
import unnamed.EdgeToEdgeHelper
import unnamed.EmptyUserAction
import unnamed.PageContainerConfig
import unnamed.PageContainerPresenter
import unnamed.PlacementRequest
import unnamed.TransitionController
import unnamed.UserAction

/**
 * This Activity will display a page container that has been previously added as a mise to scene.
 * It will use intent extras to get the necessary keys to display the right page container.
 */
internal class PageContainerActivity : BaseActivity() {

  companion object {

    /**
     * Placement key, request ID, timestamp and back-pressed behaviour must all be present or
     * onCreate stops early; edge-to-edge defaults to false and the UUID to null.
     */
    const val EXTRA_KEY_PLACEMENT_KEY = "page_container_activity.extra.placement_key"
    const val EXTRA_KEY_PLACEMENT_REQUEST_ID = "page_container_activity.extra.placement_request_id"
    const val EXTRA_KEY_PLACEMENT_REQUEST_TIMESTAMP = "page_container_activity.extra.placement_request_timestamp_ms"
    const val EXTRA_KEY_BACK_PRESSED_BEHAVIOUR = "EXTRA_KEY_BACK_PRESSED_BEHAVIOUR"
    const val EXTRA_KEY_FORCE_EDGE_TO_EDGE = "page_container_activity.extra.force_edge_to_edge"
    const val EXTRA_KEY_PAGE_CONTAINER_UUID = "page_container_activity.extra.page_container_uuid"

    /**
     * Accepted values for the behaviour extra, mapped to CloseAction in onCreate; any other value,
     * including a missing extra, aborts setup.
     */
    const val CLOSE_ACTION_BEHAVIOUR_FINISH = "CLOSE_ACTION_BEHAVIOUR_FINISH"
    const val CLOSE_ACTION_FINISH_AFFINITY = "CLOSE_ACTION_FINISH_AFFINITY"
    const val CLOSE_ACTION_BEHAVIOUR_NOTHING = "CLOSE_ACTION_BEHAVIOUR_NOTHING"

  }

  /**
   * Never left uninitialized: onCreate assigns it before any early return, so later lifecycle
   * callbacks always have a target.
   */
  private lateinit var userAction: UserAction

  /**
   * Lazy lookups skip synchronization and resolve only on first access, which must come after
   * setContentView, or findViewById returns null and the !! throws.
   */
  internal val pageContainerView: PageContainerView by lazy(LazyThreadSafetyMode.NONE) { findViewById<PageContainerView>(R.id.dynamic_screen_page_container_activity_page_container_view)!! }
  private val retryCustomUiContainer: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.dynamic_screen_page_container_activity_retry_custom_ui_container)!! }
  private val loaderCustomUiContainer: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.dynamic_screen_page_container_activity_loader_custom_ui_container)!! }

  private lateinit var retryContainer: View
  private lateinit var retryButton: View
  private lateinit var loaderContainer: View

  private val permissionHelper = AppServiceBridge(this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    userAction = EmptyUserAction()
    val activityIntent = intent ?: run {
      DebugLog.log("intent is null")
      return
    }
    val extras = activityIntent.extras ?: run {
      DebugLog.log("extras are null")
      return
    }

    val placementKey = AppHelpers.getBundleString(EXTRA_KEY_PLACEMENT_KEY, extras) ?: return
    val placementRequestId = AppHelpers.getBundleString(EXTRA_KEY_PLACEMENT_REQUEST_ID, extras) ?: return
    // Checked explicitly because Bundle.getLong returns 0 for a missing key, which could not be
    // told apart from a real timestamp.
    if (extras.containsKey(EXTRA_KEY_PLACEMENT_REQUEST_TIMESTAMP) == false) {
      DebugLog.log("Bundle does not contains long for key $EXTRA_KEY_PLACEMENT_REQUEST_TIMESTAMP")
      return
    }
    val timestamp = extras.getLong(EXTRA_KEY_PLACEMENT_REQUEST_TIMESTAMP)
    val placementRequest = PlacementRequest(timestamp, placementRequestId, placementKey)
    val behaviour = AppHelpers.getBundleString(EXTRA_KEY_BACK_PRESSED_BEHAVIOUR, extras)
    val closeAction = when (behaviour) {
      CLOSE_ACTION_FINISH_AFFINITY -> CloseAction.FINISH_AFFINITY
      CLOSE_ACTION_BEHAVIOUR_FINISH -> CloseAction.FINISH
      CLOSE_ACTION_BEHAVIOUR_NOTHING -> CloseAction.NOTHING
      else -> {
        DebugLog.log("Behaviour not supported: $behaviour")
        return
      }
    }
    val edgeToEdge = extras.getBoolean(EXTRA_KEY_FORCE_EDGE_TO_EDGE)
    val uuid = extras.getString(EXTRA_KEY_PAGE_CONTAINER_UUID)

    val config = PageContainerConfig(placementRequest, uuid, closeAction, edgeToEdge)

    // Setup proceeds only for the request currently held in placement state; an unequal request
    // finishes the activity at once.
    if (AppHolder.instance.placementState.placementRequest != placementRequest) {
      DebugLog.warn("Placement request is not the one held in placement state: $placementRequest")
      userAction = EmptyUserAction()
      finish()
      return
    }

    setContentView(R.layout.dynamic_screen_page_container_activity)

    val navigator = ActivityNavigator(this)
    val tracker = AppHolder.instance.tracker
    val listenerRegistry = AppHolder.instance.listenerRegistry
    val placementState = AppHolder.instance.placementState
    val scene = AppHolder.instance.scene
    val signalRoot = AppHolder.instance.signalRoot
    // The presenter becomes userAction and is registered with the tracker and the listener
    // registry before start() runs, so its listeners are already in place.
    val presenter = PageContainerPresenter(navigator, tracker, config, listenerRegistry, placementState, scene, signalRoot)
    userAction = presenter
    tracker.addListener(presenter.eventListener)
    listenerRegistry.addListener(presenter.placementListener)

    layoutInflater.inflate(R.layout.dynamic_screen_page_container_activity_default_retry_custom_ui, retryCustomUiContainer as ViewGroup, true)
    retryContainer = findViewById<View>(R.id.dynamic_screen_page_container_activity_default_retry_custom_ui_retry_container)!!
    retryButton = findViewById<View>(R.id.dynamic_screen_page_container_activity_default_retry_custom_ui_retry)!!

    layoutInflater.inflate(R.layout.dynamic_screen_page_container_activity_default_loader_custom_ui, loaderCustomUiContainer as ViewGroup, true)
    loaderContainer = findViewById<View>(R.id.dynamic_screen_page_container_activity_default_loader_custom_ui_loader_container)!!
    val loader = findViewById<ProgressBar>(R.id.dynamic_screen_page_container_activity_default_loader_custom_ui_loader)!!
    val tintColorRes = R.color.dynamic_screen_page_container_activity_loader
    val tintColor = loader.context.getColor(tintColorRes)
    // SRC_IN recolors the indeterminate spinner with the tint while keeping the drawable's own
    // alpha shape.
    loader.indeterminateDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)

    retryButton.setOnClickListener {
      val request = config.placementRequest
      // Reports elapsed time since the request, e.g. stamped at 1_000 ms and clicked at 4_500 ms
      // gives 3_500; skipped when the tracker has no event listener, while the retry itself still
      // runs.
      tracker.eventListener?.onRetryButtonClicked(unnamed.PlacementInfo(request), unnamed.PlacementRequestInfo(System.currentTimeMillis() - request.requestTimestampMs))
      presenter.onRetryClicked()
    }

    presenter.start()

    if (edgeToEdge) {
      EdgeToEdgeHelper.enable(this)
    }

    // The callback is tied to this activity's lifecycle, so the dispatcher uses it only while the
    // activity is started and removes it on destroy.
    onBackPressedDispatcher.addCallback(this, TransitionController(this))
  }

  override fun onDestroy() {
    super.onDestroy()
    // Each lifecycle override calls super first and then forwards to userAction, which is the
    // presenter or, if setup stopped early, the empty placeholder.
    userAction.onDestroy()
  }

  override fun onPause() {
    super.onPause()
    userAction.onPause(this)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    userAction.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
  }

  override fun onResume() {
    super.onResume()
    userAction.onResume(this)
  }

}
