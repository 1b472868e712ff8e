/*
 * Hosts one embedded UI view, chosen by a class path and an id from XML attributes or setters, and
 * hands it an EmbeddedUiHost. addEmbeddedUiView builds the child from a factory registered for the
 * id or else by reflection on the class path; a class path matching the placeholder pattern is
 * drawn as a red label in edit mode instead. The single EmbeddedUiHostImpl registers the inflated
 * child under its id, relays account changes to one listener between attach and detach, and sends
 * actions and events to the presenter of the nearest page container ancestor.
 */
package com.ralvalor.android.sdk.dynamic_screen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_page_view.PageContainerHorizontalMultiPagesPageView
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern
import org.json.JSONException
import unnamed.AccountConfig
import unnamed.AccountDelegate
import unnamed.AccountDelegateListener
import unnamed.Action
import unnamed.ActionExecutor
import unnamed.UserRole
import unnamed.AppContainer
import unnamed.AppHolder
import unnamed.DebugLog
import unnamed.EmbeddedUiUtils
import unnamed.HashUtils
import unnamed.InAppProductDetails
import unnamed.InAppProductDetailsProvider
import unnamed.InAppProductId
import unnamed.MainThreadExecutor
import unnamed.MainThreadExecutorImpl
import unnamed.PageContainerSinglePageView
import unnamed.DevicePlatform
import unnamed.DynamicScreenFilters
import unnamed.EmbeddedUiRegistry
import unnamed.SdkInitializer
import unnamed.ProviderAuthMethod
import unnamed.EmailAuthMethod
import unnamed.Styleables
import unnamed.TemplateMode

open class DynamicScreenEmbeddedUiHostView : FrameLayout {

    /**
     * Returns the same object as embeddedUiHostImpl, so an id or listener set through either is
     * seen by both.
     */
    val embeddedUiHost: EmbeddedUiHost
        get() = embeddedUiHostImpl

    /**
     * Null makes addEmbeddedUiView return at once and keeps onDraw from drawing the placeholder.
     */
    private var embeddedUiClassPath: String? = null

    /**
     * Property initializers run before the secondary constructor bodies, so this exists when
     * extractAttribute sets its id; outside edit mode, creating it reads the account delegate from
     * AppContainer.
     */
    private val embeddedUiHostImpl = EmbeddedUiHostImpl(this)

    /**
     * Reads no attributes: class path and id stay null until the setters are called, and
     * setEmbeddedUiId must come first if a factory keyed by the id should be used.
     */
    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        extractAttribute(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        extractAttribute(context, attrs)
    }

    private fun addEmbeddedUiView() {
        embeddedUiClassPath ?: return

        when {
            // Three cases: edit mode with a placeholder draws instead of adding a view; a
            // placeholder outside edit mode only logs a warning; anything else, including edit
            // mode with a real class path, goes on to create the view.
            isInEditMode || isTemplateModeHighlightViews -> {
                if (containsEmbeddedUiPlaceholder()) {
                    // The placeholder is drawn in onDraw instead of adding the view.
                    setWillNotDraw(false)
                    invalidate()
                    return
                }
            }
            containsEmbeddedUiPlaceholder() -> {
                DebugLog.warn("There is an embedded ui placeholder whereas TemplateMode is not set to HIGHLIGHT_VIEWS")
                return
            }
        }

        // Null when the class is missing; instantiateView then returns null too, so only a factory
        // can still produce the view.
        val viewClass = classForNameOrNull(embeddedUiClassPath!!)
        // A factory registered for the embedded UI id (at the SDK's start) makes the view; else its class does.
        val view: View? = SdkInitializer.instance?.uiConfig?.viewFactories?.get(embeddedUiHostImpl.embeddedUiId)?.invoke(context!!) as View?
            ?: instantiateView(viewClass, context!!) ?: return
        // Replaces any earlier child. When reached from a constructor, XML children are not added
        // yet, so they come after this one and onFinishInflate counts both.
        removeAllViews()
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun containsEmbeddedUiPlaceholder(): Boolean {
        // find() with the ^ and $ anchors matches only the whole string: "{{ .EmbeddedUi.Banner.ID
        // }}" matches, but the same text with extra characters around it does not.
        return PATTERN_PLACEHOLDER_EMBEDDED_UI.matcher(embeddedUiClassPath!!).find()
    }

    private fun extractAttribute(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, Styleables.embeddedUiHostView, 0, 0)
        try {
            // Index 2 holds the class path and index 3 the id; the id is stored before
            // addEmbeddedUiView runs so its factory lookup finds it.
            embeddedUiClassPath = a.getString(2)
            embeddedUiHostImpl.setEmbeddedUiId(a.getString(3))
            addEmbeddedUiView()
        } finally {
            // Runs even if creating the view throws, so the TypedArray is always returned.
            a.recycle()
        }
    }

    private val isTemplateModeHighlightViews: Boolean
        get() {
            // The template state is read, but highlighting is never enabled here.
            val templateStateHolder = AppHolder.instance.templateStateLazy.value
            @Suppress("UNUSED_VARIABLE")
            val surfaceInfo = templateStateHolder.surfaceInfo
            @Suppress("UNUSED_VARIABLE")
            val templateModes = TemplateMode.values()
            return false
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers the account listener; detach removes the same instance, so no change is
        // delivered while the view is detached.
        embeddedUiHostImpl.attach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        embeddedUiHostImpl.detach()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Outside edit mode, never true while isTemplateModeHighlightViews returns false. Text is centred
        // horizontally with its baseline at mid-height. Example: width 1080 and text width 200
        // give x = 440.
        if ((isInEditMode || isTemplateModeHighlightViews) && embeddedUiClassPath != null) {
            if (containsEmbeddedUiPlaceholder()) {
                canvas.drawColor(Color.RED)
                val paint = Paint()
                paint.color = Color.BLACK
                paint.textSize = 25f
                val bounds = Rect()
                paint.getTextBounds(embeddedUiClassPath, 0, embeddedUiClassPath!!.length, bounds)
                canvas.drawText(
                    embeddedUiClassPath!!, ((measuredWidth - bounds.width()) / 2).toFloat(), (
                            measuredHeight / 2).toFloat(), paint
                )
            }
        }
    }

    /**
     * The single XML child is registered under the id known at this point; an id set later by
     * setEmbeddedUiId does not register it again. With zero or several children only a warning is
     * logged.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount == 1) {
            val container = getChildAt(0)
            embeddedUiHostImpl.onEmbeddedUiElementInflated(container)
        } else {
            DebugLog.warn("There must be only one child view")
        }
    }

    /**
     * Stores the path and rebuilds the child at once, so an id set afterwards is not used for this
     * build's factory lookup.
     */
    fun setEmbeddedUiHostClassPath(embeddedUiClassPath: String?) {
        this.embeddedUiClassPath = embeddedUiClassPath
        addEmbeddedUiView()
    }

    /**
     * Only stores the id; it neither rebuilds the child nor registers it.
     */
    fun setEmbeddedUiId(embeddedUiId: String?) {
        embeddedUiHostImpl.setEmbeddedUiId(embeddedUiId)
    }

    /**
     * What an embedded UI sees of its host: it can run actions, read product details and user
     * status, report events, set SKUs for the intro offer check and listen for status changes.
     */
    interface EmbeddedUiHost {
        // Notified when the user status changes.
        interface Listener {
            fun onUserStatusChanged()
        }

        fun executeAction(action: Action)

        fun getInAppProductDetails(productId: InAppProductId): InAppProductDetails?
        val userStatus: UserStatus?
        @Throws(JSONException::class)
        fun sendEmbeddedUiEventActionDone(name: String, data: String)
        fun setInAppSkus(productIds: List<String>)
        fun setListener(listener: Listener?)

        /**
         * A snapshot built anew on each read of userStatus; it does not update itself.
         */
        class UserStatus(
            val isPremium: Boolean,
            val isAccountValidated: Boolean,
            val isAccountRegistered: Boolean,
            val isEligibleToIntroOffer: Boolean
        )
    }

    /**
     * Back end of one host view; it keeps that view to find its page container ancestors and to
     * check edit mode.
     */
    internal class EmbeddedUiHostImpl(private val view: View) : EmbeddedUiHost {
        /**
         * Read directly by addEmbeddedUiView to pick a view factory; null skips registration in
         * onEmbeddedUiElementInflated.
         */
        @JvmField var embeddedUiId: String? = null
        private var listener: EmbeddedUiHost.Listener? = null

        /**
         * Created once so that detach removes exactly the object attach added.
         */
        private val accountDelegateListener = createAccountDelegateListener()
        /**
         * Filled by setInAppSkus and used only for intro offer eligibility in userStatus.
         */
        private val products = ArrayList<InAppProductId>()

        private val mainThread: MainThreadExecutor = AppHolder.instance.mainThreadLazy.value
        private val inAppProductDetailsProvider: InAppProductDetailsProvider = AppContainer.instance.inAppProductDetailsProvider

        private lateinit var accountDelegate: AccountDelegate

        init {
            // The delegate is set only outside edit mode, which is why attach and detach check
            // isInEditMode before using it.
            if (!view.isInEditMode) {
                accountDelegate = AppContainer.instance.accountDelegate
            }
        }

        private fun createAccountDelegateListener(): AccountDelegateListener {
            // listener is read on each change, so setListener takes effect without re-registering;
            // with no listener the change is dropped.
            return AccountDelegateListener {
                val l = listener ?: return@AccountDelegateListener
                l.onUserStatusChanged()
            }
        }

        /**
         * Needs exactly one ancestor among the two page container types. With both or neither, a
         * warning is logged and the action is dropped. Requests are tagged UserRole.USER.
         */
        private fun executeActionInternal(action: Action) {
            val parentSinglePage = this.getParentViewOfType(PageContainerSinglePageView::class.java)
            val parentHorizontalMultiPages =
                this.getParentViewOfType(PageContainerHorizontalMultiPagesPageView::class.java)
            if (parentSinglePage != null && parentHorizontalMultiPages != null) {
                DebugLog.warn("View has both parents: PageContainerSinglePageView and PageContainerHorizontalMultiPagesPageView")
                return
            }
            if (parentSinglePage != null) {
                val presenter = parentSinglePage.presenter
                val actionExecutor = presenter.actionExecutor as ActionExecutor
                val request = presenter.createActionRequest(UserRole.USER)
                actionExecutor.applyAction(action, request)
                return
            }
            if (parentHorizontalMultiPages != null) {
                val presenter = parentHorizontalMultiPages.presenter!!
                val request = presenter.createActionRequest(UserRole.USER)
                presenter.actionExecutor.applyAction(action, request)
                return
            }
            DebugLog.warn("View has no parent of type PageContainerSinglePageView or PageContainerHorizontalMultiPagesPageView")
        }

        private fun <T : View> getParentViewOfType(parentClass: Class<T>): T? {
            // Starts at the direct parent, so the host view itself never matches, and ends where a
            // parent is not a View and as? gives null. Example: host inside a FrameLayout inside a
            // PageContainerSinglePageView returns that page view.
            var parent = view.parent as View?
            while (parent != null) {
                if (parentClass.isInstance(parent)) {
                    @Suppress("UNCHECKED_CAST")
                    return parent as T
                }
                parent = parent.parent as? View
            }
            return null
        }

        fun attach() {
            if (!view.isInEditMode) {
                accountDelegate.addListener(accountDelegateListener)
            }
        }

        fun detach() {
            if (!view.isInEditMode) {
                accountDelegate.removeListener(accountDelegateListener)
            }
        }

        override fun executeAction(action: Action) {
            // The main thread runs the action directly, since waiting on itself would never
            // return; other threads post it and block on the latch until it has run.
            if (Thread.currentThread() == (mainThread as MainThreadExecutorImpl).thread) {
                executeActionInternal(action)
            } else {
                try {
                    val latch = CountDownLatch(1)
                    (mainThread as MainThreadExecutorImpl).post(Runnable {
                        try {
                            executeActionInternal(action)
                        } finally {
                            // Counted down in finally so a throwing action still releases the
                            // waiting caller.
                            latch.countDown()
                        }
                    })
                    // An interrupt ends the wait early and is dropped; the posted action may still
                    // run afterwards.
                    latch.await()
                } catch (ignored: InterruptedException) {
                }
            }
        }

        override fun getInAppProductDetails(productId: InAppProductId): InAppProductDetails? {
            // Reads the provider from AppContainer on each call, not from the cached field.
            return AppContainer.instance.inAppProductDetailsProvider.getInAppProductDetails(productId)
        }

        override val userStatus: EmbeddedUiHost.UserStatus?
            get() {
                // Registered means an email or provider sign-in; validated needs an email sign-in
                // with a verified email. Example: a ProviderAuthMethod holder gives registered
                // true and validated false.
                val accountHolder = accountDelegate.currentHolder()
                val maybeStateHolder = accountHolder as? EmailAuthMethod
                val isAccountRegistered = maybeStateHolder != null ||
                        accountHolder is ProviderAuthMethod
                val isAccountValidated = maybeStateHolder?.let { it.email.verified }
                    ?: false
                val isEligibleToIntroOffer =
                    EmbeddedUiUtils.isEligibleToIntroOffer(products, inAppProductDetailsProvider)

                val appHolder =
                    AppContainer.instance.appHolder
                val appInfo = DynamicScreenFilters.context.baseConfig
                // Premium when any ledger entry has this app's applicationId and the ANDROID
                // platform; an empty ledger gives false.
                val products = DynamicScreenFilters.context.ledger.snapshot().entries
                val hasPremium =
                    products.any { it.appId == appInfo.applicationId && it.platform == DevicePlatform.ANDROID }
                return EmbeddedUiHost.UserStatus(
                    hasPremium,
                    isAccountValidated,
                    isAccountRegistered,
                    isEligibleToIntroOffer
                )
            }

        fun onEmbeddedUiElementInflated(view: View) {
            if (embeddedUiId != null) {
                // Registers the given child view together with this host, keyed by the id.
                EmbeddedUiRegistry.instance.register(embeddedUiId, view, this)
            } else {
                DebugLog.warn("\"embeddedUiId\" has not been set yet.")
            }
        }

        /**
         * Resolves ancestors as executeActionInternal does. The event is logged with the session
         * id and a configuration id, taken from configuration for a single page and from
         * pageConfiguration for horizontal pages.
         */
        @Throws(JSONException::class)
        override fun sendEmbeddedUiEventActionDone(eventName: String, eventData: String) {
            val parentSinglePage = this.getParentViewOfType(PageContainerSinglePageView::class.java)
            val parentHorizontalMultiPages =
                this.getParentViewOfType(PageContainerHorizontalMultiPagesPageView::class.java)
            if (parentSinglePage != null && parentHorizontalMultiPages != null) {
                DebugLog.warn("View has both parents: PageContainerSinglePageView and PageContainerHorizontalMultiPagesPageView")
                return
            }
            if (parentSinglePage != null) {
                val embeddedUiId = this.embeddedUiId
                HashUtils.concat(embeddedUiId, eventName, eventData)
                val presenter = parentSinglePage.presenter
                val eventLogger = presenter.eventLogger
                val sessionConfig = presenter.sessionConfig
                eventLogger.logEmbeddedUiActionDone(
                    eventName,
                    eventData,
                    sessionConfig.sessionId,
                    sessionConfig.configuration.configurationId,
                    embeddedUiId
                )
                return
            }
            if (parentHorizontalMultiPages != null) {
                val embeddedUiId = this.embeddedUiId
                HashUtils.concat(embeddedUiId, eventName, eventData)
                val presenter = parentHorizontalMultiPages.presenter!!
                presenter.eventLogger.logEmbeddedUiActionDone(
                    eventName,
                    eventData,
                    presenter.sessionConfig.sessionId,
                    presenter.pageConfiguration.configurationId,
                    embeddedUiId
                )
                return
            }
            DebugLog.warn("View has no parent of type PageContainerSinglePageView or PageContainerHorizontalMultiPagesPageView")
        }

        fun setEmbeddedUiId(embeddedUiId: String?) {
            this.embeddedUiId = embeddedUiId
        }

        override fun setInAppSkus(productIds: List<String>) {
            // Replaces rather than appends; an empty list clears the SKUs.
            products.clear()
            for (productId in productIds) {
                products.add(InAppProductId(productId))
            }
        }

        override fun setListener(listener: EmbeddedUiHost.Listener?) {
            // Only one listener is kept; a new one replaces the old, and null stops notifications.
            this.listener = listener
        }
    }

    companion object {
        const val ds_embeddedUiHostViewClassPath = "ds_embedded_ui_host_view_class_path"
        const val ds_embeddedUiHostViewId = "ds_embedded_ui_host_view_id"

        /**
         * Group 1 takes any non-empty text; exactly one space follows the opening braces and
         * precedes the closing ones.
         */
        private val PATTERN_PLACEHOLDER_EMBEDDED_UI = Pattern.compile(
            "^\\{\\{ \\.EmbeddedUi\\.(.+)\\.ID \\}\\}$"
        )

        /**
         * Logs a missing class and returns null instead of throwing.
         */
        private fun classForNameOrNull(className: String): Class<*>? {
            try {
                return Class.forName(className)
            } catch (e: ClassNotFoundException) {
                DebugLog.logException(e)
            }
            return null
        }

        /**
         * Needs a public constructor taking only a Context, since getConstructor finds public ones
         * only. A null class returns null without logging; the caught reflective failures are
         * logged and give null, so addEmbeddedUiView keeps the current children.
         */
        private fun instantiateView(viewClass: Class<*>?, context: Context): View? {
            try {
                return viewClass?.getConstructor(Context::class.java)?.newInstance(context) as View?
            } catch (e: NoSuchMethodException) {
                DebugLog.logException(e)
            } catch (e: IllegalAccessException) {
                DebugLog.logException(e)
            } catch (e: InstantiationException) {
                DebugLog.logException(e)
            } catch (e: InvocationTargetException) {
                DebugLog.logException(e)
            }
            return null
        }
    }
}
