/*
 * Runs the actions of a dynamic screen against the hosting activity, its view tree, the login
 * flow, the billing service, analytics and page navigation. `applyAction` checks the runtime type
 * of each action in one long if/else chain, does that type's work, and then usually recurses into
 * the action's children. It uses `FilterSelector.filterAllowed` when every allowed child should
 * run, and `selectBest` when only one should. Work that finishes later (login, registration,
 * purchase, password reset, permissions, magic links, one-time codes, premium offers) first turns
 * the screen's loading state on, then hands an `ActionCompletion` built from this executor, the
 * request and the action to the service. State shared across actions lives in the root view
 * hierarchy, the form store, the survey store and the single pending-permission slot.
 * `navigateToPage` resolves a named target through the navigation graph of the current placement
 * and starts a new page container activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.ralvalor.android.sdk.dynamic_screen.action.ForgetPasswordAction
import com.ralvalor.android.sdk.dynamic_screen.action.LoginAction
import com.ralvalor.android.sdk.dynamic_screen.action.LoginAppleAction
import com.ralvalor.android.sdk.dynamic_screen.action.LoginFacebookAction
import com.ralvalor.android.sdk.dynamic_screen.action.LoginGoogleAction
import com.ralvalor.android.sdk.dynamic_screen.action.RegisterAction
import com.ralvalor.android.sdk.dynamic_screen.action.RequestOneTimeCodeAction
import com.ralvalor.android.sdk.dynamic_screen.action.SubmitOneTimeCodeAction
import com.ralvalor.android.sdk.dynamic_screen.internal.input_image_import_activity.InputImageImportActivity
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenSeekBar
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView
import com.ralvalor.stems.R
import com.ralvalor.stems.application.StemzApplication

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds every collaborator that actions need; construction only stores them, so each action reads
 * them at the moment it runs. `activity` is used for permission checks and for starting pages,
 * while all view lookups go through `rootView` instead.
 */
open class ActionExecutor(
    @JvmField val activity: Activity,
    @JvmField val actionResolver: FilterSelector,
    @JvmField val screenState: ScreenStateHolder,
    @JvmField val eventLogger: EventLogger,
    @JvmField val pageSession: PageSession,
    @JvmField val authService: AuthService,
    rootView: ViewGroup,
    imageCache: ImageCache,
    imageLoader: ImageLoader,
    inputImageRequester: ImportRequest,
    inputStore: FormData,
    navigationHelper: ActivityNavigator,
    onBoardingState: OnBoardingState,
    returnToAppState: ReturnToAppState,
    eventBuilder: DispatchHolder,
    sessionInfo: PageSessionInfo,
    accountStore: AccountDelegate,
    deviceInfo: android.util.DisplayMetrics,
    analyticsTracker: ScreenState,
    pendingPermissionCallback: PendingPermissionCallback,
    dispatcher: java.util.concurrent.Executor,
    sessionIdFactory: UserSession,
    variableStore: SurveyState,
    configurationProvider: EventTracker,
    placementInfo: PlacementRequest,
    placementKey: String,
    loginFlow: LoginFlow,
    shouldFinishOnNavigate: Boolean,
    clock: TimeSource
) {
    /**
     * Every view-targeting branch finds its view here with `findViewById` plus a non-null
     * assertion. An id that is absent from this hierarchy therefore throws a
     * `NullPointerException` rather than being skipped.
     */
    @JvmField val rootView: ViewGroup = rootView
    @JvmField val imageCache: ImageCache = imageCache
    @JvmField val imageLoader: ImageLoader = imageLoader
    @JvmField val inputImageRequester: ImportRequest = inputImageRequester
    /**
     * Form inputs shared by several actions: image paths and texts are read only after
     * `loadImages`/`loadTexts`, and `FormFieldAction` writes into the store through `update`.
     */
    @JvmField val inputStore: FormData = inputStore
    @JvmField val navigationHelper: ActivityNavigator = navigationHelper
    @JvmField val onBoardingState: OnBoardingState = onBoardingState
    /**
     * Its `currentOperation` gates two things: the return-requested flag in the `ViewRequest`
     * branch and the navigation-performed log in `navigateToPage`. When it is null, neither
     * happens.
     */
    @JvmField val returnToAppState: ReturnToAppState = returnToAppState
    @JvmField val eventBuilder: DispatchHolder = eventBuilder
    @JvmField val sessionInfo: PageSessionInfo = sessionInfo
    @JvmField val accountStore: AccountDelegate = accountStore
    @JvmField val deviceInfo: android.util.DisplayMetrics = deviceInfo
    @JvmField val analyticsTracker: ScreenState = analyticsTracker
    /**
     * One slot shared with the permission result path. A `PermissionAction` stores its completion
     * here before asking the system, so a second `PermissionAction` replaces the callback of the
     * first.
     */
    @JvmField val pendingPermissionCallback: PendingPermissionCallback = pendingPermissionCallback
    @JvmField val dispatcher: java.util.concurrent.Executor = dispatcher
    @JvmField val sessionIdFactory: UserSession = sessionIdFactory
    /**
     * Declared as `SurveyState`, but every survey-related branch casts it to `SurveyStateStore`.
     * Passing any other implementation makes those branches throw `ClassCastException`.
     */
    @JvmField val variableStore: SurveyState = variableStore
    @JvmField val configurationProvider: EventTracker = configurationProvider
    @JvmField val placementInfo: PlacementRequest = placementInfo
    /**
     * Sent along with analytics calls, image-load tracking and navigation logs. It is distinct
     * from `placementInfo.placementKey`, which `navigateToPage` uses to choose the navigation
     * graph.
     */
    @JvmField val placementKey: String = placementKey
    @JvmField val loginFlow: LoginFlow = loginFlow
    /**
     * Only forwarded into the extras of a started page container; nothing in this class finishes
     * the activity on the strength of it.
     */
    @JvmField val shouldFinishOnNavigate: Boolean = shouldFinishOnNavigate
    @JvmField val clock: TimeSource = clock

    /**
     * Tests the action against each supported type in order and runs the first matching branch
     * only. Children run synchronously on the calling thread, depth-first, with the same request.
     * Many branches return early on bad input, and those returns also skip the child actions. An
     * action whose type matches no branch is only reported through `DebugLog`.
     */
    open fun applyAction(action: ScreenAction, request: ActionRequest) {
        // Read once for the whole call. Only the onboarding and rating branches log through
        // `sessionAnalytics`, and `operation` also feeds the analytics records built for purchase,
        // onboarding and rating.
        val sessionAnalytics: ScreenState = eventBuilder.analytics
        val operation: ScreenOperation = eventBuilder.operation
        // The request's scope resolver. It is passed into every `ActionCompletion` and used with
        // `scopeFor(request, UserRole.BACKGROUND)` to scope analytics records.
        val requestCallback: UserScope = request.scopeResolver
        if (action is BuyAction) {
            screenState.setLoading(true)
            screenState.setLoading(false)
        } else if (action is PurchaseAction) {
            val productId: String = action.productId
            val isSubscription: Boolean = action.isSubscription
            // `ActionCompletion` is constructed with the action either before or after
            // `requestCallback`, depending on the branch; the trailing integer is passed through
            // unchanged here.
            val callback = ActionCompletion(
                this,
                action,
                requestCallback,
                request,
                3
            )
            // The analytics record is built before the purchase starts and is handed to
            // `authService` together with the completion callback.
            val scopedEvent: FlowOperationInfo = eventBuilder.buildRecord(
                operation,
                requestCallback.scopeFor(request, UserRole.BACKGROUND)
            )
            authService.purchase(activity, productId, isSubscription, scopedEvent, callback)
            screenState.setLoading(true)
        } else if (action is NavigateAction) {
            // `NavigateAction` does no work of its own: it runs every child that `filterAllowed`
            // keeps, in list order.
            for (actionChain: ScreenAction in actionResolver.filterAllowed(action.childActions)) {
                applyAction(actionChain, request)
            }
        } else if (action is BackAction) {
            // The close is logged before `closeScreen` is asked to close. Afterwards only the
            // single child chosen by `selectBest` runs, and if none is chosen nothing more
            // happens. `isFinishAffinity` is forwarded as the close-all flag.
            val eventInfo: EmbeddedEventInfo = action.reason
            val closeAll: Boolean = action.isFinishAffinity
            analyticsTracker.logClose(PlacementInfo(placementInfo), placementKey, eventInfo)
            screenState.closeScreen(eventInfo, closeAll)
            val select: ScreenAction? = actionResolver.selectBest(action.childActions)
            if (select != null) {
                applyAction(select, request)
            }
        } else if (action is CompletionVideoAction) {
            // `CompletionVideoAction` is handled exactly like `NavigateAction`: every allowed
            // child runs in order.
            for (actionChain: ScreenAction in actionResolver.filterAllowed(action.childActions)) {
                applyAction(actionChain, request)
            }
        } else if (action is ImageSetAction) {
            // In editor previews (`isInEditMode`) nothing is bound and the child actions are
            // skipped too.
            val view: View = rootView.findViewById<View>(action.viewId)!!
            if (!view.isInEditMode) {
                // The builder is filled field by field and only then asked to bind, so every field
                // `bind` reads is set before it applies the action to the view.
                val resolver = ImageSetResolver(pageSession, sessionInfo, accountStore, deviceInfo)
                val builder = ImageSetBuilder(0)

                builder.imageCache = imageCache
                builder.imageSource = resolver
                builder.placementKey = placementKey
                builder.dispatcher = dispatcher
                builder.userSession = sessionIdFactory
                builder.loaderConfig = DrawableLoaderConfig(
                    "internal_sdk_drawable_loader",
                    "ds_7.08.00"
                )
                builder.bind(view, action)

                val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
                applyChildActions(action, chain, request)
            }
        } else if (action is ForgetPasswordAction) {
            // The email comes either literally from the action or from the screen's text store by
            // key. Any other `TextSource` kind is reported as unreachable and aborts the action
            // before loading is shown. The login, register, one-time-code and submit branches
            // resolve their text sources the same way.
            val emailTextSource: TextSource = action.emailTextSource
            val email: String = if (emailTextSource is TextSourceLiteral) {
                emailTextSource.value
            } else {
                if (emailTextSource !is TextSourceKey) {
                    ErrorLog.unreachable()
                    return
                }
                screenState.resolveText(emailTextSource.key)
            }
            screenState.setLoading(true)
            val loginCallback = ActionCompletion(this, requestCallback, request, action, 4)
            // Password reset is supported only when the current provider is a `LoginFlowState`. In
            // that case the email lookup and reset are posted to the client's handler and finish
            // later through `loginCallback`. For any other provider, including null, loading is
            // switched back off and `resultTransform(false)` is called immediately.
            val provider: LoginProvider? = loginFlow.currentProvider()
            if (provider is LoginFlowState) {
                val client: PasswordResetClient = provider.client
                val handler: Handler = client.handler
                val emailToLookUp: FetchEmailProvider = provider.emailLookup
                handler.post(BackgroundTask(emailToLookUp, email, client, loginCallback))
                return
            }
            StringBuilder("Cannot request reset password for provider ").append(provider)
            screenState.setLoading(false)
            action.resultTransform(false)
        } else if (action is VisibilityAction) {
            // `action.visibility` goes straight to `setVisibility`, so it must be one of the
            // `View` constants (`VISIBLE`, `INVISIBLE`, `GONE`).
            rootView.findViewById<View>(action.viewId)!!.setVisibility(action.visibility)
        } else if (action is PasswordVisibilityAction) {
            // Replacing the transformation method can move the caret of an `EditText`, so the
            // selection start is read first and restored afterwards. For a plain `TextView` the -1
            // placeholder is never used.
            val textView: TextView = rootView.findViewById<TextView>(action.viewId)!!
            val editText: EditText? = textView as? EditText
            val cursor: Int = if (editText != null) editText.selectionStart else -1
            textView.transformationMethod = PasswordTransformationMethod.getInstance()
            if (editText != null) {
                editText.setSelection(cursor)
            }
        } else if (action is ImageSetVariantAction) {
            // Fills up to four slots. Background and foreground apply to any view, `src` only to
            // an `ImageView`, and the placeholder only to a video reader view. Each source is
            // either remote (loaded asynchronously and tracked), a colour, or a drawable; a null
            // source leaves its slot untouched.
            val viewId: Int = action.viewId
            val background: MediaSource? = action.background
            val view: View = rootView.findViewById<View>(viewId)!!
            if (!view.isInEditMode) {
                val variantLoader = ImageSetVariantLoader(
                    imageCache,
                    imageLoader,
                    placementKey,
                    dispatcher,
                    sessionIdFactory
                )
                // Assumes the variant loader's config is a `DrawableLoaderConfig`; that config is
                // what every `trackLoadStart` below records.
                val loaderConfig = variantLoader.loaderConfig as DrawableLoaderConfig
                if (!view.isInEditMode) {
                    val src: MediaSource? = action.src
                    val placeholder: MediaSource? = action.placeholder
                    val foreground: MediaSource? = action.foreground
                    // A remote path that still contains "{{", such as "images/{{name}}.png", holds
                    // an unresolved template placeholder. When any of the four remote paths has
                    // one, the whole action stops before any slot is touched and no child actions
                    // run.
                    if (background is RemoteSource && background.path.contains("{{")
                        || foreground is RemoteSource && foreground.path.contains("{{")
                        || placeholder is RemoteSource && placeholder.path.contains("{{")
                        || src is RemoteSource && src.path.contains("{{")
                    ) {
                        DebugLog.report("Template layout detected in a non template debug mode")
                        return
                    }
                    // The view's context is cast to `Activity`, which throws if the view was
                    // inflated with another kind of context. A destroyed activity stops the action
                    // before any image load is started.
                    val context: Context = view.context
                    if ((context as Activity).isDestroyed) {
                        DebugLog.report("Activity should not be destroyed or may crash on ImageLoader clients like Glide v4")
                        return
                    }
                    // A source of an unsupported type returns from the whole action. Slots after
                    // it stay as they were, and the child actions do not run.
                    if (background != null) {
                        if (background is RemoteSource) {
                            val path: String = background.path
                            // Each remote load gets a fresh instance id and start time.
                            // `trackLoadStart` records the start, and the callback receives the
                            // same path, id and time so the load can be matched. The last argument
                            // is the slot number: 0 here for background, 1 for foreground, 2 for
                            // src.
                            val now: Long = System.currentTimeMillis()
                            val instance: String = UserSession.newId()
                            imageCache.trackLoadStart(path, placementKey, instance, loaderConfig)
                            imageLoader.loadImage(
                                view.context as Activity,
                                path,
                                SlotImageCallback(view, variantLoader, path, instance, now, 0)
                            )
                        } else if (background is ColorSource) {
                            view.setBackgroundColor(background.color)
                        } else {
                            if (background !is DrawableSource) {
                                DebugLog.report("Src type not supported: " + background.javaClass.canonicalName)
                                return
                            }
                            view.background = background.drawable
                        }
                    }
                    if (foreground != null) {
                        // Same flow as the background slot, but the result goes to
                        // `View.foreground`. A colour is wrapped in a `ColorDrawable` because
                        // `foreground` takes a drawable.
                        if (foreground is RemoteSource) {
                            val path: String = foreground.path
                            val instance: String = UserSession.newId()
                            val now: Long = System.currentTimeMillis()
                            imageCache.trackLoadStart(path, placementKey, instance, loaderConfig)
                            imageLoader.loadImage(
                                view.context as Activity,
                                path,
                                SlotImageCallback(view, variantLoader, path, instance, now, 1)
                            )
                        } else if (foreground is ColorSource) {
                            val color: Int = foreground.color
                            view.foreground = ColorDrawable(color)
                        } else {
                            if (foreground !is DrawableSource) {
                                DebugLog.report("Src type not supported: " + foreground.javaClass.canonicalName)
                                return
                            }
                            view.foreground = foreground.drawable
                        }
                    }
                    // Views that are neither an `ImageView` nor a video reader view ignore `src`
                    // and the placeholder. Remote `src` images go through `loadIntoView`, which
                    // targets the image view directly rather than a callback-only load.
                    if (view is ImageView) {
                        val imageView: ImageView = view
                        if (src != null) {
                            if (src is RemoteSource) {
                                val path: String = src.path
                                val instance: String = UserSession.newId()
                                val now: Long = System.currentTimeMillis()
                                imageCache.trackLoadStart(path, placementKey, instance, loaderConfig)
                                imageLoader.loadIntoView(
                                    path,
                                    imageView,
                                    ImageViewCallback(
                                        imageView,
                                        variantLoader,
                                        path,
                                        instance,
                                        now,
                                        2
                                    )
                                )
                            } else if (src is ColorSource) {
                                val color: Int = src.color
                                imageView.setImageDrawable(ColorDrawable(color))
                            } else {
                                if (src !is DrawableSource) {
                                    DebugLog.report("Src type not supported: " + src.javaClass.canonicalName)
                                    return
                                }
                                imageView.setImageDrawable(src.drawable)
                            }
                        }
                    } else if (view is DynamicScreenVideoReaderView) {
                        val videoReaderView: DynamicScreenVideoReaderView = view
                        // The placeholder is given to the video view through
                        // `setSourcePlaceHolder`. Remote placeholders arrive later through
                        // `VideoPlaceholderCallback`.
                        if (placeholder != null) {
                            if (placeholder is RemoteSource) {
                                val path: String = placeholder.path
                                val instance: String = UserSession.newId()
                                val now: Long = System.currentTimeMillis()
                                imageCache.trackLoadStart(path, placementKey, instance, loaderConfig)
                                imageLoader.loadImage(
                                    videoReaderView.context as Activity,
                                    path,
                                    VideoPlaceholderCallback(
                                        variantLoader,
                                        path,
                                        instance,
                                        now,
                                        videoReaderView
                                    )
                                )
                            } else if (placeholder is ColorSource) {
                                val color: Int = placeholder.color
                                videoReaderView.setSourcePlaceHolder(ColorDrawable(color))
                            } else {
                                if (placeholder !is DrawableSource) {
                                    DebugLog.report("Src type not supported: " + placeholder.javaClass.canonicalName)
                                    return
                                }
                                videoReaderView.setSourcePlaceHolder(placeholder.drawable)
                            }
                        }
                    }
                }
                // Child actions run as soon as the slots have been started, without waiting for
                // remote loads, which finish later through their callbacks.
                val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
                applyChildActions(action, chain, request)
            }
        } else if (action is InjectBillingTextAction) {
            val idInjTxt: Int = action.viewId
            // Both inject-text branches refuse to rewrite the back button's view; they only report
            // the attempt and skip the child actions.
            if (idInjTxt != R.id.ds_back_button_id) {
                val productQuery = InAppProductId(action.productId)
                val textView: TextView = rootView.findViewById<TextView>(idInjTxt)!!
                // `authService` is passed as the product-details provider only when it implements
                // `InAppProductDetailsProvider`; otherwise `BillingText.format` receives null.
                val killSwitch = authService as? InAppProductDetailsProvider
                val interval: String = action.interval
                val locale: String? = action.locale
                val format: Int? = action.format
                // The view's current text is the template that gets formatted. A second run
                // therefore starts from whatever the first run wrote.
                textView.text = BillingText.format(
                    killSwitch,
                    textView.text.toString(),
                    productQuery,
                    interval,
                    locale,
                    format
                )
                val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
                applyChildActions(action, chain, request)
                return
            }
            DebugLog.report("InjectBillingTextAction should not target back button")
        } else if (action is InjectTextAction) {
            val idInjTxt: Int = action.viewId
            if (idInjTxt != R.id.ds_back_button_id) {
                val formatted: Boolean = action.formatted
                val text: String = action.text
                val view: View = rootView.findViewById<View>(idInjTxt)!!
                // The executor itself is handed to `ActionTextBinder` together with the target
                // view and the text.
                val callback = this
                ActionTextBinder.bindText(
                    action,
                    callback,
                    view,
                    text,
                    formatted
                )
                val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
                applyChildActions(action, chain, request)
                return
            }
            DebugLog.report("InjectTextAction should not target back button")
        } else if (action is InjectInputTextAction) {
            val idInjInput: Int = action.viewId
            if (idInjInput != R.id.ds_back_button_id) {
                val textView: TextView = rootView.findViewById<TextView>(idInjInput)!!
                // The action writes the form store's value into the text view itself, then the
                // allowed children run.
                action.inject(textView, inputStore)
                val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
                applyChildActions(action, chain, request)
                return
            }
            DebugLog.report("InjectInputInputTextAction should not target back button")
        } else if (action is InputImageImportAction) {
            // The payload is sent as a JSON string with the id and maximum image size. A
            // `JSONException` aborts the action before the import activity starts or any child
            // action runs.
            val cfg: InputImageImportActionPayload = action.payload
            val metadata: JSONObject = try {
                val json = JSONObject()
                json.put("id", cfg.id)
                json.put("image_max_width", cfg.imageMaxWidth)
                json.put("image_max_height", cfg.imageMaxHeight)
                json
            } catch (e: JSONException) {
                DebugLog.error("Failed to convert to json", e)
                return
            }
            val payload: String = metadata.toString()
            // The import screen is started from the application context, which needs
            // `FLAG_ACTIVITY_NEW_TASK`. Child actions run right after `startActivity` returns, not
            // after an image has been chosen.
            val appContext: Context = AppHolder.instance.application as StemzApplication
            val intent = Intent(appContext, InputImageImportActivity::class.java)
            intent.putExtra("INPUT_IMAGE_IMPORT_METADATA", payload)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            appContext.startActivity(intent)
            val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
            applyChildActions(action, chain, request)
        } else if (action is InputFieldAction) {
            val viewId: Int = action.viewId
            val fieldId: String = action.fieldId
            val imageView: ImageView = rootView.findViewById<ImageView>(viewId)!!
            // Images are reloaded first so the latest stored path is read. A missing path clears
            // the view. If decoding throws `OutOfMemoryError`, the error is swallowed and the view
            // keeps its previous image. A file that decodes to null also clears the view.
            inputStore.loadImages()
            val path: String? = inputStore.images[fieldId]
            if (path == null) {
                imageView.setImageDrawable(null)
            } else {
                try {
                    imageView.setImageBitmap(BitmapFactory.decodeFile(path))
                } catch (oom: OutOfMemoryError) {
                }
            }
            val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
            applyChildActions(action, chain, request)
        } else if (action is LoginAction) {
            val emailOrUsername: TextSource = action.emailTextSource
            val email: String
            if (emailOrUsername is TextSourceLiteral) {
                email = emailOrUsername.value
            } else {
                if (emailOrUsername !is TextSourceKey) {
                    ErrorLog.unreachable()
                    return
                }
                email = screenState.resolveText(emailOrUsername.key)
            }
            val password: TextSource = action.passwordTextSource
            val pwd: String
            if (password is TextSourceLiteral) {
                pwd = password.value
            } else {
                if (password !is TextSourceKey) {
                    ErrorLog.unreachable()
                    return
                }
                pwd = screenState.resolveText(password.key)
            }
            // Loading is turned on before the call. Ending it is left to the completion, which
            // receives the action and request.
            screenState.setLoading(true)
            loginFlow.login(
                email,
                pwd,
                ActionCompletion(this, requestCallback, request, action, 2)
            )
        } else if (action is LoginAppleAction) {
            // Apple, Facebook and Google sign-in take no input from the screen; each only shows
            // loading and starts the provider's flow.
            screenState.setLoading(true)
            val listener = ActionCompletion(
                this,
                requestCallback,
                request,
                action,
                4
            )
            loginFlow.loginWith(AuthProvider.APPLE, listener)
        } else if (action is LoginFacebookAction) {
            screenState.setLoading(true)
            val listener = ActionCompletion(
                this,
                requestCallback,
                request,
                action,
                4
            )
            loginFlow.loginWith(AuthProvider.FACEBOOK, listener)
        } else if (action is LoginGoogleAction) {
            screenState.setLoading(true)
            val listener = ActionCompletion(
                this,
                requestCallback,
                request,
                action,
                3
            )
            loginFlow.loginWith(AuthProvider.GOOGLE, listener)
        } else if (action is CloseScreenAction) {
            // This branch does not close the current screen. It navigates first and then runs
            // every allowed child in order.
            navigateToPage(action.navigationTarget)
            for (actionChain: ScreenAction in actionResolver.filterAllowed(action.childActions)) {
                applyAction(actionChain, request)
            }
        } else if (action is OfferPremiumPassAction) {
            screenState.setLoading(true)
            val listener = ActionCompletion(
                this,
                requestCallback,
                request,
                action,
                5
            )
            // Loading is shown while `authService` makes the premium offer; the completion ends
            // it.
            authService.offerPremium(listener)
        } else if (action is OnBoardingCompleteAction) {
            // Completion is stored in `SharedPreferences` under one boolean key and cached on the
            // storage object, which is read from preferences only once, guarded by `loaded`. If
            // the stored value is already true, nothing is written or logged and only the best
            // child runs.
            val wizardState: OnBoardingState = onBoardingState
            val onBoardingProgress: OnboardingStorage = wizardState.progress
            val progress2: OnboardingStorage = wizardState.progress
            if (!onBoardingProgress.loaded) {
                onBoardingProgress.loaded = true
                onBoardingProgress.value = (onBoardingProgress.preferences as SharedPreferences)
                    .getBoolean("key.key_on_boarding_complete", onBoardingProgress.value)
            }
            if (!onBoardingProgress.value) {
                if (!progress2.loaded) {
                    progress2.loaded = true
                    progress2.value = (progress2.preferences as SharedPreferences)
                        .getBoolean("key.key_on_boarding_complete", progress2.value)
                }
                if (!progress2.value) {
                    val preferences: SharedPreferences = progress2.preferences as SharedPreferences
                    if (!progress2.loaded) {
                        progress2.loaded = true
                        progress2.value = preferences.getBoolean("key.key_on_boarding_complete", progress2.value)
                    }
                    // The cached value is set to true before the editor writes it, so true is what
                    // gets persisted. `apply` writes asynchronously.
                    progress2.value = true
                    val editor: SharedPreferences.Editor = preferences.edit()
                    editor.putBoolean("key.key_on_boarding_complete", progress2.value)
                    editor.apply()
                    val iterator = wizardState.listeners.iterator()
                    if (iterator.hasNext()) {
                        throw iterator.next()
                    }
                }

                // The tracker event and onboarding analytics fire whenever completion was false
                // when the action began, whether or not the write branch above ran.
                configurationProvider.onEvent(TrackerEvent.ON_BOARDING_MARKED_COMPLETED)
                val scopedEvent: FlowOperationInfo = eventBuilder.buildRecord(
                    operation,
                    requestCallback.scopeFor(request, UserRole.BACKGROUND)
                )
                sessionAnalytics.logOnBoardingCompleted(operation.placementInfo, scopedEvent)
            }
            val select: ScreenAction? = actionResolver.selectBest(action.childActions)
            if (select != null) {
                applyAction(select, request)
            }
        } else if (action is OpenUrlAction) {
            val url: String = action.url
            // The URL is logged first, then opened through the screen state; only the single best
            // child runs afterwards.
            analyticsTracker.logOpenUrl(PlacementInfo(placementInfo), placementKey, url)
            screenState.openUrl(url)
            val select: ScreenAction? = actionResolver.selectBest(action.childActions)
            if (select != null) {
                applyAction(select, request)
            }
        } else if (action is PermissionAction) {
            val permissions: List<String> = action.permissions
            val listener = ActionCompletion(
                this,
                requestCallback,
                request,
                action,
                5
            )
            // The completion is stored before any check, so whichever path follows reads it back
            // from the shared slot.
            pendingPermissionCallback.callback = listener
            val missing: MutableList<String> = ArrayList()
            for (value: String in permissions) {
                // A result of 0 equals `PackageManager.PERMISSION_GRANTED`, so granted permissions
                // are left out of the request. For example, with [CAMERA, RECORD_AUDIO] and only
                // CAMERA granted, only RECORD_AUDIO is requested.
                if (activity.checkSelfPermission(value) == 0) {
                    continue
                }
                missing.add(value)
            }
            if (!missing.isEmpty()) {
                // 4243 is the permission request code
                activity.requestPermissions(missing.toTypedArray(), 4243)
                return
            }
            // When nothing is missing, including an empty permission list, the stored callback is
            // told at once that all requested permissions are granted.
            val cb: ActionCompletion? = pendingPermissionCallback.callback
            if (cb != null) {
                cb.onPermissionsResult(permissions, true)
            }
        } else if (action is RegisterAction) {
            val usernameSrc: TextSource = action.emailTextSource
            val username: String
            if (usernameSrc is TextSourceLiteral) {
                username = usernameSrc.value
            } else {
                if (usernameSrc !is TextSourceKey) {
                    ErrorLog.unreachable()
                    return
                }
                username = screenState.resolveText(usernameSrc.key)
            }
            val passwordSrc: TextSource = action.passwordTextSource
            val pwd: String
            if (passwordSrc is TextSourceLiteral) {
                pwd = passwordSrc.value
            } else {
                if (passwordSrc !is TextSourceKey) {
                    ErrorLog.unreachable()
                    return
                }
                pwd = screenState.resolveText(passwordSrc.key)
            }
            // The state of the terms checkbox: a resource id of 0 yields `UnspecifiedState`;
            // otherwise it is the checked state, flipped when the inverse flag is set.
            val result: CheckState? = resolveCheckedState(
                action.termsAcceptanceCheckboxResId,
                action.termsAcceptanceCheckboxInverse
            )
            screenState.setLoading(true)
            loginFlow.register(
                username,
                pwd,
                result,
                ActionCompletion(this, requestCallback, request, action, 4)
            )
        } else if (action is RegisterAppleAction) {
            // The Apple, Facebook and Google registrations differ only in the provider passed and
            // the number given to the completion.
            val result: CheckState? = resolveCheckedState(
                action.checkboxResId,
                action.checkboxInverse
            )
            screenState.setLoading(true)
            val listener = ActionCompletion(this, requestCallback, request, action, 6)
            loginFlow.registerWith(AuthProvider.APPLE, result, listener)
        } else if (action is RegisterFacebookAction) {
            val result: CheckState? = resolveCheckedState(
                action.checkboxResId,
                action.checkboxInverse
            )
            screenState.setLoading(true)
            val listener = ActionCompletion(this, requestCallback, request, action, 6)
            loginFlow.registerWith(AuthProvider.FACEBOOK, result, listener)
        } else if (action is RegisterGoogleAction) {
            val result: CheckState? = resolveCheckedState(
                action.checkboxResId,
                action.checkboxInverse
            )
            screenState.setLoading(true)
            val listener = ActionCompletion(this, requestCallback, request, action, 5)
            loginFlow.registerWith(AuthProvider.GOOGLE, result, listener)
        } else if (action is RegisterWithoutPasswordAction) {
            val acceptanceStatus: CheckState? =
                resolveCheckedState(action.checkboxResId, action.checkboxInverse)
            // The email is read from the text store by key, with no literal option, and
            // registration is called with an empty password string.
            val email: String = screenState.resolveText(action.emailKey)
            screenState.setLoading(true)
            loginFlow.register(
                email,
                "",
                acceptanceStatus,
                ActionCompletion(this, requestCallback, request, action, 7)
            )
        } else if (action is RequestMagicLinkAction) {
            // The email is read by key; the action's origin is passed through unchanged to
            // `requestMagicLink`.
            val email: String = screenState.resolveText(action.emailKey)
            val magicLinkOrigin: String = action.origin
            screenState.setLoading(true)
            loginFlow.requestMagicLink(
                email,
                magicLinkOrigin,
                ActionCompletion(
                    this,
                    action,
                    requestCallback,
                    request, 5
                )
            )
        } else if (action is RequestOneTimeCodeAction) {
            val emailOrUsername: TextSource = action.emailTextSource
            val email: String
            if (emailOrUsername is TextSourceLiteral) {
                email = emailOrUsername.value
            } else {
                if (emailOrUsername !is TextSourceKey) {
                    ErrorLog.unreachable()
                    return
                }
                email = screenState.resolveText(emailOrUsername.key)
            }
            screenState.setLoading(true)
            loginFlow.requestOneTimeCode(
                email,
                ActionCompletion(this, requestCallback, request, action, 7)
            )
        } else if (action is RequestRatingAction) {
            val now: Long = System.currentTimeMillis()
            val elapsedMs: Long = System.currentTimeMillis() - now
            val scopedEvent: FlowOperationInfo = eventBuilder.buildRecord(
                operation,
                requestCallback.scopeFor(request, UserRole.BACKGROUND)
            )
            // The rating request is logged, `resultCallback` receives false right away, and then
            // the allowed children run.
            sessionAnalytics.logRatingRequested(operation.placementInfo, scopedEvent, elapsedMs)
            action.resultCallback(false)
            val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
            applyChildActions(action, chain, request)
        } else if (action is ViewRequest) {
            // The return-requested flag is set only while an operation is in progress. The screen
            // is then closed with the return-to-app reason, without closing the whole task, and
            // the best child runs.
            analyticsTracker.logReturnToApp(PlacementInfo(placementInfo), placementKey, action.destination)
            val viewTarget: ReturnToAppState = returnToAppState
            if (viewTarget.currentOperation != null) {
                viewTarget.returnRequested = true
            }
            screenState.closeScreen(EmbeddedEventInfo.RETURN_TO_APP_BUTTON_CLICKED, false)
            val select: ScreenAction? = actionResolver.selectBest(action.childActions)
            if (select != null) {
                applyAction(select, request)
            }
        } else if (action is SkippedAction) {
            // The cast throws if the id is missing or belongs to a view other than a
            // `DynamicScreenVideoReaderView`.
            val videoView: DynamicScreenVideoReaderView =
                rootView.findViewById<View>(action.viewId) as DynamicScreenVideoReaderView
            videoView.setVideoLooping(action.looping)
            val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
            applyChildActions(action, chain, request)
        } else if (action is HiddenAction) {
            // The view is made visible first. With a positive `fadeDurationMs`, alpha animates
            // from its current value up to 1 over that many milliseconds; with 0 or less it jumps
            // to 1.
            val viewById: View = rootView.findViewById<View>(action.viewId)!!
            viewById.setVisibility(View.VISIBLE)
            val interval: Int = action.fadeDurationMs
            if (interval > 0) {
                viewById.animate()
                    .alpha(1.0f)
                    .setDuration(interval.toLong())
                    .start()
            } else {
                viewById.setAlpha(1.0f)
            }
            val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
            applyChildActions(action, chain, request)
        } else if (action is NoOpAction) {
            val viewId: Int = action.viewId
            // Shows or hides the target view by checking, in order, required form images, required
            // texts, minimum multi-choice counts and an optional single-choice answer. The first
            // failed check hides the view with `INVISIBLE`, so it keeps its layout space.
            if (viewId != R.id.ds_back_button_id) {
                val viewMask: View = rootView.findViewById<View>(viewId)!!
                val condition: ShowHideSingleChoiceCondition? = action.surveyCondition
                val minSelections = action.minSelections
                // The view stays visible only when every required input and survey condition is satisfied
                val conditionsMet: Boolean = run {
                    // `loadImages` and `loadTexts` are called on every iteration, so each lookup
                    // reads freshly loaded values. An empty requirement list passes without
                    // loading.
                    for (element: String in action.requiredImageInputs) {
                        inputStore.loadImages()
                        if (inputStore.images[element] == null) {
                            return@run false
                        }
                    }
                    for (element: String in action.requiredTextInputs) {
                        inputStore.loadTexts()
                        if (inputStore.texts[element] == null) {
                            return@run false
                        }
                    }
                    // For example, `minSelections` {"q1": minCount 2} with stored answers for "q1"
                    // of just "a" gives 1 < 2, so the view is hidden.
                    for (entry: String in minSelections.keys) {
                        val properties: ShowHideMultiChoiceCondition = minSelections[entry]!!
                        val minCount: Int = properties.minCount
                        if ((variableStore as SurveyStateStore).getAnswerIds(entry).size < minCount) {
                            return@run false
                        }
                    }
                    if (condition != null) {
                        val key: String = condition.key
                        // The single-choice condition passes only when its value is among the
                        // stored answer ids for its key.
                        if (!(variableStore as SurveyStateStore).getAnswerIds(key).contains(condition.value)) {
                            return@run false
                        }
                    }
                    true
                }
                viewMask.setVisibility(if (conditionsMet) View.VISIBLE else View.INVISIBLE)
                val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
                applyChildActions(action, chain, request)
                return
            }
            DebugLog.report("ShowHideWithInputsConditionsAction should not target back button")
        } else if (action is ShowPasswordAction) {
            val textView: TextView = rootView.findViewById<TextView>(action.viewId)!!
            val editText: EditText? = textView as? EditText
            // Same caret preservation as the password-hiding branch, but this branch shows the
            // text and then also runs the allowed children.
            val cursor: Int = if (editText != null) editText.selectionStart else -1
            textView.transformationMethod = HideReturnsTransformationMethod.getInstance()
            if (editText != null) {
                editText.setSelection(cursor)
            }
            val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
            applyChildActions(action, chain, request)
        } else if (action is SubmitMagicLinkCodeAction) {
            // The code is read from the text store by key, with no literal option.
            val code: String = screenState.resolveText(action.codeKey)
            screenState.setLoading(true)
            loginFlow.submitMagicLinkCode(
                code,
                ActionCompletion(
                    this,
                    requestCallback,
                    request,
                    action,
                    7
                )
            )
        } else if (action is SubmitOneTimeCodeAction) {
            // The code is resolved before the email, so an unsupported code source aborts without
            // the email ever being looked up.
            val codeSrc: TextSource = action.codeTextSource
            val code: String
            if (codeSrc is TextSourceLiteral) {
                code = codeSrc.value
            } else {
                if (codeSrc !is TextSourceKey) {
                    ErrorLog.unreachable()
                    return
                }
                code = screenState.resolveText(codeSrc.key)
            }
            val emailSrc: TextSource = action.emailTextSource
            val email: String
            if (emailSrc is TextSourceLiteral) {
                email = emailSrc.value
            } else {
                if (emailSrc !is TextSourceKey) {
                    ErrorLog.unreachable()
                    return
                }
                email = screenState.resolveText(emailSrc.key)
            }
            screenState.setLoading(true)
            loginFlow.submitOneTimeCode(
                code,
                email,
                ActionCompletion(
                    this,
                    action,
                    requestCallback,
                    request,
                    6
                )
            )
        } else if (action is SurveyChoiceAction) {
            val key: SurveyChoiceKey = action.choice
            val choiceFieldId: String = key.fieldId
            val choiceValue: String = key.value
            // Dispatches on the ordinal of the operation: 0 calls `setValue`, 1 `addValue`, 2
            // `removeValue`, and 3 toggles. Reordering the enum's constants changes which branch
            // runs. An unknown ordinal aborts before the view is touched.
            when (key.operation.ordinal) {
                0 -> {
                    (variableStore as SurveyStateStore).setValue(choiceFieldId, choiceValue)
                }
                1 -> {
                    (variableStore as SurveyStateStore).addValue(choiceFieldId, choiceValue)
                }
                2 -> {
                    (variableStore as SurveyStateStore).removeValue(choiceFieldId, choiceValue)
                }
                3 -> {
                    // Toggle example: with stored answers {a}, value a is removed, leaving none;
                    // value b is added, giving {a, b}.
                    val surveyStateStore: SurveyStateStore = variableStore as SurveyStateStore
                    if (surveyStateStore.getAnswerIds(choiceFieldId).contains(choiceValue)) {
                        surveyStateStore.removeValue(choiceFieldId, choiceValue)
                    } else {
                        surveyStateStore.addValue(choiceFieldId, choiceValue)
                    }
                }
                else -> {
                    ErrorLog.unreachable()
                    return
                }
            }
            val targetView: View = rootView.findViewById<View>(action.viewId)!!
            // Selection mode 0 leaves the view and the child actions alone. Mode 1 marks the view
            // selected when the value is among the answers after the update, then runs the allowed
            // children.
            when (action.selectionMode.ordinal) {
                0 -> {
                }
                1 -> {
                    targetView.setSelected(
                        (variableStore as SurveyStateStore).getAnswerIds(choiceFieldId).contains(
                            choiceValue
                        )
                    )
                    val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
                    applyChildActions(action, chain, request)
                }
                else -> {
                    ErrorLog.unreachable()
                }
            }
        } else if (action is SurveySeekBarAction) {
            val surveyFieldId: String = action.fieldId
            val view: View = rootView.findViewById<View>(action.viewId)!!
            // Reads progress from either seek bar class; any other view type throws
            // `ClassCastException`. The value is stored as a decimal string, so progress 42
            // becomes "42".
            val progress: Int = if (view is DynamicScreenSeekBar) {
                view.progress
            } else {
                (view as SeekBar).progress
            }
            (variableStore as SurveyStateStore).setValue(surveyFieldId, progress.toString())
            val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
            applyChildActions(action, chain, request)
        } else if (action is UnhandledAction) {
            DebugLog.report("Template's action should not be executed")
        } else if (action is VideoReaderAction) {
            // A prepare listener with a fresh instance id is attached unless the view is in editor
            // preview mode. The child actions run in either case.
            val callback = PlaybackHelper(
                imageCache,
                placementKey,
                dispatcher,
                sessionIdFactory
            )
            val videoView: DynamicScreenVideoReaderView = action.videoView
            if (!videoView.isInEditMode) {
                val instance: String = UserSession.newId()
                videoView.setPrepareListener(PrepareCallback(callback, instance))
            }
            val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
            applyChildActions(action, chain, request)
        } else if (action is FormFieldAction) {
            // Writes the action's value into the form store under its field id, so later
            // conditions and injected inputs see it.
            inputStore.update(action.fieldId, action.value)
            val chain: List<ScreenAction> = actionResolver.filterAllowed(action.childActions)
            applyChildActions(action, chain, request)
        } else {
            DebugLog.report("No supported action to apply. ClassName: " + action.javaClass.name)
        }
    }

    /** Hands an operation of this page session that [origin] started to the app's event listener, through the event builder. */
    fun reportOperation(request: ActionRequest, origin: UserRole, report: OperationReport) {
        // Unlike `applyAction`, which always scopes its own records with `UserRole.BACKGROUND`,
        // this method lets the caller choose the origin role for the record.
        val operation: ScreenOperation = eventBuilder.operation
        eventBuilder.analytics.report(operation.placementInfo, eventBuilder.buildRecord(operation, request.scopeResolver.scopeFor(request, origin)), report)
    }

    /**
     * Runs the given children in list order through `applyAction`. It applies no filter itself, so
     * callers pass a list already filtered by `filterAllowed`.
     */
    fun applyChildActions(
        afterChildActions: ScreenAction,
        childActions: List<ScreenAction>,
        request: ActionRequest
    ) {
        for (innerAction: ScreenAction in childActions) {
            applyAction(innerAction, request)
        }
    }

    /**
     * A view id of 0 means no checkbox, which gives `UnspecifiedState`. Otherwise the view must be
     * a `CheckBox`, or the cast throws. With inversion on, the result is flipped: a checked box
     * with the inverse flag yields `UncheckedState`.
     */
    fun resolveCheckedState(viewId: Int, checkboxInversionEnabled: Boolean): CheckState? {
        val unspecified: UnspecifiedState = UnspecifiedState
        if (viewId == 0) {
            return unspecified
        }
        val isCheckboxChecked: Boolean = (rootView.findViewById<View>(viewId) as CheckBox).isChecked
        val checkedState: CheckState = if (isCheckboxChecked) {
            CheckedState
        } else {
            UncheckedState
        }
        if (checkboxInversionEnabled) {
            if (checkedState == CheckedState) {
                return UncheckedState
            }
            if (checkedState == UncheckedState) {
                return CheckedState
            }
            if (checkedState == unspecified) {
                return unspecified
            }
            ErrorLog.unreachable()
            return null
        }
        return checkedState
    }

    /**
     * Looks up the graph keyed by `placementInfo.placementKey`, then the destination keyed by the
     * target name. For example, a graph "home" mapping "next" to "uuid-1" starts a page container
     * for "uuid-1". A null configuration, a missing graph or a missing destination is only
     * reported, and nothing is started.
     */
    fun navigateToPage(navigationTarget: String) {
        val placementRequest: PlacementRequest = placementInfo
        val zoneId: String = placementRequest.placementKey
        val config: NavigationManifest? = configurationProvider.dynamicConfiguration()
        if (config != null) {
            val graphs = config.navigationPack.graphs
            if (graphs.containsKey(zoneId)) {
                val destinations = graphs.getValue(zoneId).destinations
                if (destinations.containsKey(navigationTarget)) {
                    val destId: String = destinations.getValue(navigationTarget)
                    val placementInfoVal = PlacementInfo(placementRequest)
                    // The navigation is logged before the destination activity is started.
                    analyticsTracker.logNavigation(placementInfoVal, placementKey, destId)

                    val returnToApp: ReturnToAppState = returnToAppState
                    // The performed-navigation log is written only while an operation is in
                    // progress. Navigation logs are written before the activity is started.
                    val returnState: ScreenOperation? = returnToApp.currentOperation
                    if (returnState != null) {
                        val analytics: ScreenState = returnToApp.analytics
                        val placement: PlacementInfo = returnState.placementInfo

                        val batchTimestamp: Long = System.currentTimeMillis()
                        val sourceId: String = returnState.sourceId
                        val sourceType: String = returnState.sourceType
                        // Time since the operation began; for example, a start time of 1000 read
                        // at 4500 gives 3500 ms.
                        val elapsed: Long = batchTimestamp - returnState.startTime
                        val sourceName: String = returnState.sourceName

                        analytics.logNavigationPerformed(
                            placement,
                            NavigationFlowInfo(
                                elapsed,
                                sourceId,
                                sourceType,
                                sourceName
                            ),
                            placementKey,
                            destId
                        )
                    }

                    // The placement, the `FINISH` close action and `shouldFinishOnNavigate` all
                    // travel as intent extras for the new page container to read.
                    val closeAction: CloseAction = CloseAction.FINISH
                    val context: Activity = activity
                    val intent = Intent(context, PageContainerActivity::class.java)
                    intent.putExtra("page_container_activity.extra.page_container_uuid", destId)
                    AppHelpers.putPlacementExtras(intent, placementRequest, closeAction, shouldFinishOnNavigate)
                    context.startActivity(intent)
                    return
                }
                DebugLog.report(
                    "Cannot create page_container_uuid destination for navigationTarget:" + navigationTarget +
                        " because cannot find, into the nav-graph associated to the placement key: " + zoneId +
                        ", a navigation action with the target: ",
                    navigationTarget
                )
                return
            }
            DebugLog.report(
                "Cannot create page_container_uuid destination for navigationTarget:" + navigationTarget +
                    " because cannot find, inside the navigation pack, a graph associated to the placement key: " + zoneId
            )
            return
        }
        DebugLog.report(
            "Cannot create page_container_uuid destination for navigationTarget:" + navigationTarget +
                " because dynamicConfiguration is null. placementKey: " + zoneId
        )
    }
}
