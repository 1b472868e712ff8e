/*
 * Hosts web content for a dynamic screen inside a WebView and bridges it to native code. Page
 * JavaScript calls the two injected interfaces, which forward to a UserAction presenter built
 * during construction. The presenter reaches back through a Screen object, which moves script
 * loads, URL reloads and action execution onto the main thread. Callers must call setUrl before
 * loadContent, because loadContent stores the container and page ids and then loads the stored
 * URL. A retry overlay with a close cross is added as a child view and is shown or hidden when the
 * presenter asks.
 */
package com.ralvalor.android.sdk.dynamic_screen.view.web

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_page_view.PageContainerHorizontalMultiPagesPageView
import com.ralvalor.stems.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import unnamed.Action
import unnamed.AppContainer
import unnamed.AppLogger
import unnamed.CloseAction
import unnamed.AppHolder
import unnamed.LayerWebPageManager
import unnamed.WebViewPerformanceTracker
import unnamed.WorkerThreadManager
import unnamed.PageContainerSinglePageView as SinglePageView
import unnamed.UserRole

class DynamicScreenWebView : WebView {
    // region Attributes
    private lateinit var closeCross: View
    /**
     * Overlay inflated in the init block and laid over the web content. It starts as GONE and is
     * toggled only through Screen.updateRetryUiVisibility.
     */
    private val retryView: View
    /**
     * Property initializers and init blocks run in declaration order, so this is set before the
     * init block. The JavaScript interfaces and the WebViewClient registered there therefore
     * already have a presenter.
     */
    private val userAction: DynamicScreenWebViewContract.UserAction = createUserAction()
    /**
     * Starts as NOTHING, which keeps the close cross hidden until setCloseActionBehavior picks
     * another value.
     */
    private var closeActionBehavior = CloseAction.NOTHING
    private var pageContainerId: String = ""
    private var pageId: String = ""
    /**
     * Holds the URL given to setUrl, not whatever the WebView currently shows. This is the URL
     * that presenter callbacks receive.
     */
    private var url: String = ""
    /**
     * Main-looper handler used to move work onto the UI thread, because JavaScript interface
     * methods are invoked on a background thread.
     */
    internal val mainThreadHandler = Handler(Looper.getMainLooper())
    /**
     * Count of retry clicks, incremented before each report, so the first click reports 1. This
     * class only ever increments it.
     */
    private var retries: Int = 0
    // endregion

    // region Lifecycle

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    /**
     * Registers two JavaScript bridges by name, so page script sees window.AndroidInterface and
     * window.webViewHostDeferredInitializer. The retry overlay is inflated last. It must exist
     * before setCloseActionBehavior or updateRetryUiVisibility runs, since both touch views
     * created there.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = true
        addJavascriptInterface(AndroidInterface(), "AndroidInterface")
        addJavascriptInterface(
            WebViewHostDeferredInitializer(),
            "webViewHostDeferredInitializer"
        )
        settings.javaScriptEnabled = true
        webChromeClient = WebChromeClient()
        webViewClient = DynamicScreenWebViewClient(userAction)
        retryView = inflateRetryUiAsGone()
    }

    /**
     * Reports main-document lifecycle events to the presenter, tagged with the current
     * pageContainerId and the stored url.
     */
    inner class DynamicScreenWebViewClient(
        private val userAction: DynamicScreenWebViewContract.UserAction
    ) : WebViewClient() {
        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)
            // The stored url is reported instead of the callback's url argument, so a redirected
            // load is still reported under the URL that was set.
            userAction.onPageCommitVisible(pageContainerId, this@DynamicScreenWebView.url)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            if (request.url.toString() != this@DynamicScreenWebView.url) {
                return
            }
            userAction.onPageLoadingFailed(
                error.description.toString(),
                pageContainerId,
                this@DynamicScreenWebView.url
            )
        }
    }

    /**
     * Page script calls these methods on the WebView's JavaScript thread, not the main thread.
     * Most of them hand their arguments to the presenter unchanged, including each operationId.
     */
    inner class AndroidInterface {
        // region Navigation & System

        @JavascriptInterface
        @Throws(JSONException::class)
        fun executeNavigationAction(navigationAction: String) {
            // The argument is a JSON object string. getString throws JSONException if kind is
            // missing, while optString gives "" for a missing target or url. Example:
            // {"kind":"back"} yields action "back", target "" and url "".
            val paramsObject = JSONObject(navigationAction)
            val action = paramsObject.getString("kind")
            val target = paramsObject.optString("target")
            val url = paramsObject.optString("url")

            userAction.executeNavigation(action, target, url)
        }

        @JavascriptInterface
        fun markOnboardingAsCompleted() {
            userAction.markOnboardingAsCompleted()
        }

        @JavascriptInterface
        fun requestPermission(
            permission: String,
            operationId: String
        ) {
            userAction.requestWebPermission(permission, operationId)
        }

        // endregion

        // region User

        @JavascriptInterface
        fun hasCurrentAccountAuthProvider(): Boolean {
            return userAction.hasCurrentAccountAuthProvider()
        }

        // endregion

        // region Auth

        @JavascriptInterface
        fun getAccessToken(operationId: String) {
            userAction.getAccessToken(operationId)
        }

        @JavascriptInterface
        fun signIn(
            email: String,
            password: String,
            operationId: String
        ) {
            userAction.signIn(email, password, operationId)
        }

        @JavascriptInterface
        fun signUp(
            email: String,
            password: String,
            operationId: String
        ) {
            userAction.signUp(email, password, operationId)
        }

        @JavascriptInterface
        fun signWithThirdParty(
            thirdParty: String,
            operationId: String
        ) {
            userAction.signWithThirdParty(thirdParty, operationId)
        }

        @JavascriptInterface
        fun requestResetPassword(
            email: String,
            operationId: String
        ) {
            userAction.requestResetPassword(email, operationId)
        }

        @JavascriptInterface
        fun requestOneTimeCode(
            email: String,
            operationId: String
        ) {
            userAction.requestOneTimeCode(email, operationId)
        }

        @JavascriptInterface
        fun submitOneTimeCode(
            email: String,
            code: String,
            operationId: String
        ) {
            userAction.submitOneTimeCode(email, code, operationId)
        }

        @JavascriptInterface
        @Throws(JSONException::class)
        fun sendActionDoneEvent(
            actionType: String,
            actionValue: String
        ) {
            // Adds the ids from the last loadContent call and the URL from setUrl, so the
            // presenter can tell which page sent the event.
            userAction.sendActionDoneEvent(
                actionType = actionType,
                actionValue = actionValue,
                pageContainerId = pageContainerId,
                pageId = pageId,
                url = this@DynamicScreenWebView.url
            )
        }
        // endregion

        // region Payments

        @JavascriptInterface
        @Throws(JSONException::class)
        fun getProductDetails(skus: Array<String>): String? {
            // Whatever string the presenter produces is returned to script as is.
            return userAction.getProductDetails(skus)
        }

        @JavascriptInterface
        fun purchaseProduct(
            sku: String,
            operationId: String
        ) {
            userAction.purchaseProduct(sku, operationId)
        }

        // endregion

        // region Surveys

        @JavascriptInterface
        @Throws(JSONException::class)
        fun getAnswerIds(questionId: String): String {
            // The presenter's array is turned into JSON text because the bridge returns a string
            // to script. For example, an array holding a1 and b2 becomes ["a1","b2"], and an empty
            // array becomes "[]".
            val answerIds = userAction.getAnswerIds(questionId)

            val jsonArray = JSONArray(answerIds)
            return jsonArray.toString()
        }

        @JavascriptInterface
        fun setAnswerIds(
            questionId: String,
            answersIds: Array<String>
        ) {
            userAction.setAnswerIds(questionId, answersIds)
        }

        // endregion

        // region System

        @JavascriptInterface
        fun getDeviceType(): String {
            // A fixed platform identifier; the presenter is not consulted.
            return "android"
        }

        @JavascriptInterface
        fun requestRating(operationId: String) {
            userAction.requestRating(operationId)
        }

        // endregion
    }

    /**
     * Lets page script ask for a deferred load. The continuation string is passed to
     * MWMJsInjector.get, and the result is loaded. loadUrl is posted to the main thread because
     * this method runs on the JavaScript thread.
     */
    inner class WebViewHostDeferredInitializer {
        @JavascriptInterface
        fun init(continuation: String) {
            mainThreadHandler.post {
                loadUrl(MWMJsInjector.get(continuation))
            }
        }
    }
    // endregion

    // region DS Internal Attributes & Methods
    fun setUrl(url: String) {
        this.url = url
    }

    /**
     * Applies at once; closeCross already exists because the init block inflates it during
     * construction.
     */
    fun setCloseActionBehavior(closeAction: CloseAction) {
        closeActionBehavior = closeAction
        updateCloseCrossVisibility()
    }

    /**
     * The ids are stored even when no URL is set, so later callbacks still carry them. With an
     * empty url nothing loads and onUrlLoad is not reported. onUrlLoad fires once loadUrl has been
     * issued, not once the page has finished loading.
     */
    fun loadContent(pageContainerId: String, pageId: String) {
        this.pageContainerId = pageContainerId
        this.pageId = pageId
        if (url.isEmpty()) {
            return
        }
        loadUrl(url)
        userAction.onUrlLoad(pageContainerId, url)
    }
    // endregion

    // region Action
    private fun executeAction(action: Action) {
        // Both ancestor kinds are looked up. If the view sits inside both, the single-page
        // container wins; if neither is found, the action is dropped.
        val singlePageView = getParentSinglePageView()
        val horizontalMultiPagesPageView = getParentHorizontalMultiPagesView()

        if (singlePageView != null) {
            val singlePageViewPresenter = singlePageView.getCurrentPage()
            // Builds the request with UserRole.USER and applies the action through the current
            // page's executor.
            val request = singlePageViewPresenter.createRequest(UserRole.USER)
            singlePageViewPresenter.getExecutor().applyAction(action, request)
        } else if (horizontalMultiPagesPageView != null) {
            // The !! throws NullPointerException when presenter is null; executeActionSafely
            // catches and logs it.
            val horizontalMultiPagesPresenter = horizontalMultiPagesPageView.presenter!!
            val request = horizontalMultiPagesPresenter.createRequest(UserRole.USER)
            horizontalMultiPagesPresenter.getExecutor().applyAction(action, request)
        }
    }

    /**
     * Catches any Exception, so a failing action neither escapes the main-thread Handler nor
     * leaves the thread waiting in Screen.executeAction stuck. Failures are only logged.
     */
    internal fun executeActionSafely(action: Action) {
        try {
            executeAction(action)
        } catch (e: Exception) {
            AppLogger.error(DYNAMIC_SCREEN_WEB_VIEW_TAG, EXECUTE_ACTION_ERROR_MESSAGE, e)
        }
    }

    private fun getParentHorizontalMultiPagesView(): PageContainerHorizontalMultiPagesPageView? {
        return getParentViewOfType(PageContainerHorizontalMultiPagesPageView::class.java)
    }

    private fun getParentSinglePageView(): SinglePageView? {
        return getParentViewOfType(SinglePageView::class.java)
    }

    /**
     * Walks upward from the immediate parent and returns the nearest ancestor that is an instance
     * of type, subclasses included. The loop ends with null once a parent is not a View. A
     * detached view has a null parent, so it returns null at once.
     */
    private fun <T : View> getParentViewOfType(type: Class<T>): T? {
        var view: View? = parent as? View
        while (view != null) {
            if (type.isInstance(view)) {
                return type.cast(view)
            }
            val viewParent = view.parent
            view = if (viewParent is View) viewParent else null
        }
        return null
    }

    // endregion

    // region User action

    private fun onRetryClick(view: View) {
        retries++
        userAction.onRetryClicked(pageContainerId, pageId, url, retries)
    }

    private fun onCloseCrossClick(view: View) {
        userAction.onCloseClicked(closeActionBehavior, pageContainerId, pageId, url)
    }

    // endregion

    // region Private help methods

    private fun createUserAction(): DynamicScreenWebViewContract.UserAction {
        // In layout editor previews, a no-op presenter is returned instead of touching app-wide
        // singletons. Its callbacks do nothing, getProductDetails returns "", getAnswerIds returns
        // an empty array and hasCurrentAccountAuthProvider returns false.
        if (isInEditMode) {
            return object : DynamicScreenWebViewContract.UserAction {
                override fun markOnboardingAsCompleted() {
                    // empty
                }

                override fun executeNavigation(navigationAction: String, target: String, url: String) {
                    // Do nothing
                }

                override fun onPageLoadingFailed(
                    errorMessage: String,
                    pageContainerId: String,
                    url: String
                ) {
                    // empty
                }

                override fun onRetryClicked(
                    pageContainerId: String,
                    pageId: String,
                    url: String,
                    retries: Int
                ) {
                    // empty
                }

                override fun onPageCommitVisible(pageContainerId: String, url: String) {
                    // empty
                }

                override fun signIn(email: String, password: String, operationId: String) {
                    // empty
                }

                override fun signUp(email: String, password: String, operationId: String) {
                    // empty
                }

                override fun getAccessToken(operationId: String) {
                    // empty
                }

                override fun signWithThirdParty(thirdParty: String, operationId: String) {
                    // empty
                }

                override fun requestResetPassword(email: String, operationId: String) {
                    // empty
                }

                override fun submitOneTimeCode(email: String, code: String, operationId: String) {
                    // empty
                }

                override fun requestOneTimeCode(email: String, operationId: String) {
                    // empty
                }

                override fun sendActionDoneEvent(
                    actionType: String,
                    actionValue: String,
                    pageContainerId: String,
                    pageId: String,
                    url: String
                ) {
                    // empty
                }

                override fun getProductDetails(skus: Array<String>): String {
                    return ""
                }

                override fun purchaseProduct(productId: String, operationId: String) {
                    // empty
                }

                override fun requestRating(operationId: String) {
                    // empty
                }

                override fun getAnswerIds(questionId: String): Array<String> {
                    return arrayOf()
                }

                override fun setAnswerIds(questionId: String, answerIds: Array<String>) {
                    // empty
                }

                override fun requestWebPermission(
                    webPermission: String,
                    operationId: String
                ) {
                    // empty
                }

                override fun onCloseClicked(
                    closeActionBehaviour: CloseAction,
                    pageContainerId: String,
                    pageId: String,
                    url: String
                ) {
                    // Empty
                }

                override fun onBackPressed() {
                    // Do Nothing
                }

                override fun onAttachedToWindow() {
                    // empty
                }

                override fun onDetachedFromWindow() {
                    // empty
                }

                override fun hasCurrentAccountAuthProvider(): Boolean {
                    return false
                }

                override fun onUrlLoad(pageContainerId: String, url: String) {
                    // empty
                }
            }
        }

        // Builds the real presenter from app-wide singletons. surveyState.value is read once here,
        // so the presenter gets whatever survey state exists when this view is constructed. The
        // Screen created below is how the presenter drives this view.
        val app = AppContainer.instance
        val listener = app.accountDelegate
        val sdkComponent = app.inAppProductDetailsProvider
        val screen = createScreen()
        val state = AppHolder.instance.surveyState.value
        val flushTask = WebViewPerformanceTracker(app.screenState)
        val dataSource = LayerWebPageManager(app.screenState)
        val store = WorkerThreadManager.instance

        return DynamicScreenWebViewPresenter(
            accountDelegate = listener,
            inAppProductDetailsProvider = sdkComponent,
            screen = screen,
            surveyManager = state,
            webViewPerformanceTrackingManager = flushTask,
            layerWebPageManager = dataSource,
            workerThreadManager = store
        )
    }

    private fun createScreen(): DynamicScreenWebViewContract.Screen {
        return object : DynamicScreenWebViewContract.Screen {

            override fun loadJavascript(javascript: String) {
                // Screen calls may come from any thread. Off the main looper's thread, the call
                // re-posts itself and returns, so the work runs later on the main thread and the
                // caller does not wait.
                if (mainThreadHandler.looper.thread != Thread.currentThread()) {
                    mainThreadHandler.post { loadJavascript(javascript) }
                    return
                }

                this@DynamicScreenWebView.loadUrl(javascript)
            }

            override fun reloadUrl(url: String) {
                // Same re-posting rule as loadJavascript, so the reload happens asynchronously
                // when called off the main thread.
                if (mainThreadHandler.looper.thread != Thread.currentThread()) {
                    mainThreadHandler.post { reloadUrl(url) }
                    return
                }

                this@DynamicScreenWebView.loadUrl(url)
            }

            override fun executeAction(action: Action) {
                // Unlike the other methods, this blocks the calling thread until the action has
                // run on the main thread, using a latch that is counted down after
                // executeActionSafely returns. Because that call catches exceptions, countDown is
                // reached even when the action fails. On the main thread the action runs directly,
                // since posting and then waiting there would wait on work that could never run.
                if (mainThreadHandler.looper.thread != Thread.currentThread()) {
                    try {
                        val syncLock = CountDownLatch(1)
                        mainThreadHandler.post {
                            executeActionSafely(action)
                            syncLock.countDown()
                        }
                        // If the waiting thread is interrupted, the wait ends early and the method
                        // returns while the posted action may still run later.
                        syncLock.await()
                    } catch (e: InterruptedException) {
                        // do nothing
                    }

                    return
                }

                executeActionSafely(action)
            }

            /**
             * This does not switch threads, so callers must invoke it on the main thread.
             */
            override fun updateRetryUiVisibility(show: Boolean) {
                if (show) {
                    this@DynamicScreenWebView.retryView.visibility = View.VISIBLE
                } else {
                    this@DynamicScreenWebView.retryView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Inflates with no parent, then adds the overlay as a child that fills this WebView.
     * findViewById searches this view's descendants, so it finds the retry button and close cross
     * inside the overlay. The !! throws if the layout lacks either id.
     */
    private fun inflateRetryUiAsGone(): View {
        val retryView =
            View.inflate(this.context, R.layout.web_retry_view, null)
        addView(
            retryView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        retryView.visibility = View.GONE
        val retryAgain = findViewById<TextView>(R.id.webview_retry_again)!!
        closeCross = findViewById<View>(R.id.webview_retry_close)!!

        retryAgain.setOnClickListener { onRetryClick(it) }
        closeCross.setOnClickListener { onCloseCrossClick(it) }
        return retryView
    }

    private fun updateCloseCrossVisibility() {
        if (closeActionBehavior == CloseAction.NOTHING) {
            closeCross.visibility = View.GONE
        } else {
            closeCross.visibility = View.VISIBLE
        }
    }
    // endregion

    // region Overriding methods
    override fun onAttachedToWindow() {
        // super runs first on both attach and detach, so WebView's own handling finishes before
        // the presenter is told.
        super.onAttachedToWindow()
        userAction.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        userAction.onDetachedFromWindow()
    }
    // endregion

    // region Constant object
    companion object {
        const val ds_url = "ds_url"
        /**
         * Tag and message used when executeActionSafely logs a failed action.
         */
        private const val DYNAMIC_SCREEN_WEB_VIEW_TAG = "DSWebView"
        private const val EXECUTE_ACTION_ERROR_MESSAGE = "Error while executing action."
    }
    // endregion
}
