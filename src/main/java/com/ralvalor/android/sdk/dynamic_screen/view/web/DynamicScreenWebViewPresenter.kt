package com.ralvalor.android.sdk.dynamic_screen.view.web

import android.Manifest
import android.os.Build
import android.os.SystemClock
import com.ralvalor.android.sdk.dynamic_screen.action.ForgetPasswordAction
import com.ralvalor.android.sdk.dynamic_screen.action.LoginAction
import com.ralvalor.android.sdk.dynamic_screen.action.LoginAppleAction
import com.ralvalor.android.sdk.dynamic_screen.action.LoginFacebookAction
import com.ralvalor.android.sdk.dynamic_screen.action.LoginGoogleAction
import com.ralvalor.android.sdk.dynamic_screen.action.RegisterAction
import com.ralvalor.android.sdk.dynamic_screen.action.RequestOneTimeCodeAction
import com.ralvalor.android.sdk.dynamic_screen.action.SubmitOneTimeCodeAction
import org.json.JSONException
import org.json.JSONObject
import unnamed.AccountDelegate
import unnamed.AccountDelegateListener
import unnamed.BackAction
import unnamed.CloseAction
import unnamed.CloseScreenAction
import unnamed.DebugLog
import unnamed.EmbeddedEventInfo
import unnamed.ErrorLog
import unnamed.NextStepAction
import unnamed.InAppManagedProductDetails
import unnamed.InAppProductDetails
import unnamed.InAppProductDetailsProvider
import unnamed.InAppProductId
import unnamed.LayerWebPageManager
import unnamed.ActionMetadata
import unnamed.OnBoardingCompleteAction
import unnamed.OpenUrlAction
import unnamed.PermissionAction
import unnamed.ExecuteNextActionsCondition
import unnamed.PricingPhase
import unnamed.PurchaseAction
import unnamed.PurchaseCompletionListener
import unnamed.RecurrenceMode
import unnamed.RequestRatingAction
import unnamed.ProviderAuthMethod
import unnamed.EmailAuthMethod
import unnamed.SubscriptionDetails
import unnamed.SubscriptionOffer
import unnamed.SurveyChoiceAction
import unnamed.SurveyAnswerType
import unnamed.SurveyActionOnTargetType
import unnamed.SurveyState
import unnamed.TextSource
import unnamed.ViewAction
import unnamed.ViewRequest
import unnamed.WebViewPerformanceTracker
import unnamed.WebViewPerformanceTrackingPort
import unnamed.WorkerThreadManager
import java.util.UUID

class DynamicScreenWebViewPresenter(
    private val accountDelegate: AccountDelegate,
    private val inAppProductDetailsProvider: InAppProductDetailsProvider,
    private val screen: DynamicScreenWebViewContract.Screen,
    private val surveyManager: SurveyState,
    private val webViewPerformanceTrackingManager: WebViewPerformanceTrackingPort,
    private val layerWebPageManager: LayerWebPageManager,
    workerThreadManager: WorkerThreadManager
) : DynamicScreenWebViewContract.UserAction {

    private var attemptId: String = ""
    private var urlStartLoadingTime: Long = 0L
    private var webViewReceivedAnError: Boolean = false

    private val workerThreadPost = workerThreadManager.createPoster("DSWebViewPresenter")

    /**
     * The boolean is spliced into the script as the literal true or false. The listener is
     * registered only between onAttachedToWindow and onDetachedFromWindow.
     */
    private val listener = object : AccountDelegateListener {
        override fun onChanged() {
            val hasAccount = hasCurrentAccountAuthProvider()
            screen.loadJavascript("javascript:notifyHasAuthProviderChanged($hasAccount)")
        }
    }

    // <editor-fold desc="UserAction implementations">

    /**
     * Receives a custom action from the webview and translates it to a standard navigation layer action.
     *
     * @param navigationAction The name of the navigation action.
     * @param target The target for the navigation.
     * @param url The URL for the navigation.
     */
    override fun executeNavigation(navigationAction: String, target: String, url: String) {
        // Only these names map to an action. target is used only for navigate_to_target_action and
        // url only for open_url_action. Any other name runs nothing and only logs a warning.
        val action: ViewAction? = when (navigationAction) {
            "navigate_to_target_action" -> CloseScreenAction(-1, target, listOf(), ActionMetadata())
            "close_navigation_graph_action" -> ViewRequest(-1, listOf(), ActionMetadata())
            "close_page_container_action" -> BackAction(-1, listOf(), ActionMetadata())
            "go_to_next_page_navigation_action" -> NextStepAction(-1, null, null, 200, listOf(), ActionMetadata())
            "open_url_action" -> OpenUrlAction(-1, url, listOf(), ActionMetadata())
            else -> null
        }
        action?.let { screen.executeAction(it) } ?: run {
            DebugLog.warn("Action not supported")
        }
    }

    /**
     * This method should be called from the javascript inside the webview with an async
     * callback that will receive as parameter the android access token value.
     */
    override fun getAccessToken(operationId: String) {
        // The token is read on the worker thread, so the pending operation is completed from that
        // thread and not from the JavaScript caller's thread.
        workerThreadPost.post {
            completeAccessToken(
                operationId
            )
        }
    }

    /** The worker-thread half of getAccessToken, as TaskRunnable kind 21 runs it. */
    internal fun dispatchWebMessage(operationId: String?) = completeAccessToken(operationId!!)

    /**
     * Returns the list of answer IDs for the given question ID,
     * which is expected to be a question previously defined using the
     * multiple choice question script in the webview.
     */
    override fun getAnswerIds(questionId: String): Array<String> {
        // The ids are copied into an array because that is the type the JavaScript side receives.
        val answerIds = surveyManager.getAnswerIds(questionId)
        return answerIds.toTypedArray()
    }

    /**
     * Returns a JSON string containing the details of the products with the given skus, keyed by sku.
     * Products without details are skipped.
     */
    override fun getProductDetails(skus: Array<String>): String? {
        // Each sku is looked up on its own. Skus without details are dropped, so the result may
        // hold fewer entries than were requested.
        val productIds = convertSkusToInAppProductIds(skus)

        val inAppProductDetails = mutableListOf<InAppProductDetails>()
        productIds.forEach {
            val details = inAppProductDetailsProvider.getInAppProductDetails(it)
            if (details != null) {
                inAppProductDetails.add(details)
            }
        }

        return productDetailsToJsonString(inAppProductDetails)
    }

    /**
     * Returns whether the current account has an auth provider of one of the supported kinds.
     */
    override fun hasCurrentAccountAuthProvider(): Boolean {
        // Either auth provider kind counts as having an account. The delegate is queried
        // separately for each check.
        return accountDelegate.currentAuthProvider() is EmailAuthMethod || accountDelegate.currentAuthProvider() is ProviderAuthMethod
    }

    /**
     * Method to call after onboarding is completed.
     */
    override fun markOnboardingAsCompleted() {
        screen.executeAction(
            OnBoardingCompleteAction(
                -1, listOf<unnamed.Action>(), ActionMetadata()
            )
        )
    }

    /**
     * This method should be called from the javascript inside the webview for registering the pending operation and then
     * calling the action of requesting a one time code to the customer email.
     */
    override fun requestOneTimeCode(email: String, operationId: String) {
        val action = RequestOneTimeCodeAction(
            -1,
            TextSource(email),
            listOf(),
            ActionMetadata()
        ) { result -> requestOneTimeCodeLambda(operationId, result == true); { _ -> } }
        screen.executeAction(action)
    }

    /**
     * Starts the sign in with a Google account.
     */
    private fun signWithGoogle(completion: (Boolean) -> Unit) {
        val action = LoginGoogleAction(
            -1,
            listOf(),
            ActionMetadata(),
            { result -> completion(result == true); { _ -> } }
        )
        screen.executeAction(action)
    }

    /**
     * Starts the sign in with a Facebook account.
     */
    private fun signWithFacebook(completion: (Boolean) -> Unit) {
        val action = LoginFacebookAction(
            -1,
            listOf(),
            ActionMetadata(),
            { result -> completion(result == true); { _ -> } }
        )
        screen.executeAction(action)
    }

    /**
     * Starts the sign in with an Apple account.
     */
    private fun signWithApple(completion: (Boolean) -> Unit) {
        val action = LoginAppleAction(
            -1,
            listOf(),
            ActionMetadata(),
            { result -> completion(result == true); { _ -> } }
        )
        screen.executeAction(action)
    }

    /**
     * Called when an action is done by the user. It is used to push an event to notify third parties.
     */
    override fun sendActionDoneEvent(actionType: String, actionValue: String, pageContainerId: String, pageId: String, url: String) {
        layerWebPageManager.onActionDone(actionType, actionValue, pageContainerId, pageId, url)
    }

    /**
     * This method should be called from the javascript inside the webview for registering the pending operation and then
     * calling the action of requesting the password reset to the customer email.
     */
    override fun requestResetPassword(email: String, operationId: String) {
        val action = ForgetPasswordAction(
            -1,
            TextSource(email),
            listOf(),
            ActionMetadata()
        ) { result -> requestResetPasswordLambda(operationId, result == true); { _ -> } }
        screen.executeAction(action)
    }

    /**
     * This method should be called from the javascript inside the webview for registering the pending operation and then
     * calling the action of signing in with the customer's email and password.
     */
    override fun signIn(email: String, password: String, operationId: String) {
        val action = LoginAction(
            -1,
            TextSource(email),
            TextSource(password),
            listOf(),
            ActionMetadata()
        ) { result -> signInLambda(operationId, result == true); { _ -> } }
        screen.executeAction(action)
    }

    /**
     * This method should be called from the javascript inside the webview for registering the pending operation and then
     * calling the action of registering with the customer's email and password.
     */
    override fun signUp(email: String, password: String, operationId: String) {
        val action = RegisterAction(
            -1,
            TextSource(email),
            TextSource(password),
            0,
            false,
            listOf(),
            ActionMetadata()
        ) { result -> signUpLambda(operationId, result == true); { _ -> } }
        screen.executeAction(action)
    }

    /**
     * This method should be called from the javascript inside the webview for registering the pending operation and then
     * calling the right action of authenticating using the given auth provider.
     */
    override fun signWithThirdParty(thirdParty: String, operationId: String) {
        val completion: (Boolean) -> Unit = { result -> signWithThirdPartyLambda(operationId, thirdParty, result) }

        // An unknown provider name fails at once, with an errorMessage that names the provider,
        // and no login action runs.
        when (thirdParty) {
            "google" -> signWithGoogle(completion)
            "facebook" -> signWithFacebook(completion)
            "apple" -> signWithApple(completion)
            else -> completion(false)
        }
    }

    /**
     * This method should be called from the javascript inside the webview for registering the pending operation and then
     * calling the action of submitting a one time code and the customer email.
     */
    override fun submitOneTimeCode(email: String, code: String, operationId: String) {
        // Code comes before email here, which is the reverse of this method's parameter order.
        val action = SubmitOneTimeCodeAction(
            -1,
            TextSource(code),
            TextSource(email),
            listOf(),
            ActionMetadata()
        ) { result -> submitOneTimeCodeLambda(operationId, result == true); { _ -> } }
        screen.executeAction(action)
    }

    /**
     * This method should be called from the javascript inside the webview for executing an in-app purchase.
     * We append the operation id for later be able to run the final callback and also to register the
     * operation.
     */
    override fun purchaseProduct(productId: String, operationId: String) {
        val buyCompletion = createBuyCompletion(productId, operationId)
        val action = PurchaseAction(
            -1,
            productId,
            false,
            null,
            buyCompletion,
            listOf(),
            ActionMetadata()
        )

        screen.executeAction(action)
    }

    /**
     * This method should be called from the javascript inside the webview for requesting
     * the directly system popup to grant a specific web permission.
     * Note: Any unknown web permission type is completed as denied.
     */
    override fun requestWebPermission(webPermission: String, operationId: String) {
        when (webPermission) {
            // Each known web permission maps to Android permissions. The result reaches JavaScript
            // as the literal true or false.
            WEB_PERMISSION_CAMERA -> requestAndroidPermissions(
                listOf(Manifest.permission.CAMERA),
                operationId
            )
            WEB_PERMISSION_NOTIFICATION -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestAndroidPermissions(
                    listOf(Manifest.permission.POST_NOTIFICATIONS),
                    operationId
                )
            } else {
                // Below Android 13 there is no runtime permission to request, report it as granted.
                completePendingOperation(operationId, java.lang.Boolean.toString(true))
            }
            WEB_PERMISSION_LOCATION -> requestAndroidPermissions(
                listOf(Manifest.permission.ACCESS_FINE_LOCATION),
                operationId
            )
            WEB_PERMISSION_MICROPHONE -> requestAndroidPermissions(
                listOf(Manifest.permission.RECORD_AUDIO),
                operationId
            )
            // Speech recognition needs the same Android permission as the microphone.
            WEB_PERMISSION_SPEECH_RECOGNITION -> requestAndroidPermissions(
                listOf(Manifest.permission.RECORD_AUDIO),
                operationId
            )
            // From Android 13, photo access needs both media permissions. Older versions use
            // external storage read access instead.
            WEB_PERMISSION_READ_PHOTO_LIBRARY -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestAndroidPermissions(
                    listOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ),
                    operationId
                )
            } else {
                requestAndroidPermissions(
                    listOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    operationId
                )
            }
            else -> {
                // -> Notify the caller that the permission is denied.
                completePendingOperation(operationId, java.lang.Boolean.toString(false))
            }
        }
    }

    /**
     * Sets the answer IDs for the given question ID
     * when running multiple choice question scripts in the webview.
     */
    override fun setAnswerIds(questionId: String, answerIds: Array<String>) {
        // An empty array clears the question by issuing one REMOVE per currently stored answer.
        if (answerIds.isEmpty()) {
            removeAllAnswerIds(questionId)
            return
        }

        // The first answer ID replaces the stored ones, the following ones are added.
        answerIds.forEachIndexed { i, v ->
            val operation = if (i == 0) SurveyAnswerType.SET else SurveyAnswerType.ADD
            val action = surveyChoiceAction(
                questionId,
                v,
                operation
            )
            screen.executeAction(action)
        }
    }

    /**
     * Close button is clicked in a webview.
     */
    override fun onCloseClicked(closeActionBehaviour: CloseAction, pageContainerId: String, pageId: String, url: String) {
        // NOTHING returns early, so no back action runs and the page manager is not told that the
        // web view closed.
        if (closeActionBehaviour == CloseAction.NOTHING) {
            // NOTHING is not supported for web views.
            DebugLog.warn("CloseAction is not supporting NOTHING here")
            return
        }

        val action = BackAction(
            -1,
            listOf(),
            ActionMetadata()
        ).apply {
            // Only FINISH_AFFINITY sets the flag. Every other behaviour that gets this far becomes
            // a plain back action.
            isFinishAffinity = (closeActionBehaviour == CloseAction.FINISH_AFFINITY)
            reason = EmbeddedEventInfo.CLOSE_BUTTON_CLICKED
        }

        screen.executeAction(action)

        // The close notification is sent after the back action has been handed to the screen.
        layerWebPageManager.onWebViewClosed(url, pageContainerId, pageId)
    }

    /**
     * Retry button is clicked in a webview, the retry button should be hidden now.
     */
    override fun onRetryClicked(pageContainerId: String, pageId: String, url: String, retries: Int) {
        screen.reloadUrl(url)
        screen.updateRetryUiVisibility(false)
        // This starts a new attempt id and resets the start time, so the retry's finished or
        // failed event is timed from this click and not from the first load.
        onUrlLoad(pageContainerId, url)

        layerWebPageManager.onWebViewUrlReloaded(pageContainerId, pageId, url, retries)

        // The flag is cleared last, after the reload has been requested and a new load attempt has
        // been opened by onUrlLoad.
        webViewReceivedAnError = false
    }

    /**
     * Started to load a new url.
     */
    override fun onUrlLoad(pageContainerId: String, url: String) {
        // A fresh id for every load groups its started, finished and failed events.
        // elapsedRealtime is monotonic, so durations are not affected by wall-clock changes.
        attemptId = UUID.randomUUID().toString()
        urlStartLoadingTime = SystemClock.elapsedRealtime()

        // The port must actually be a WebViewPerformanceTracker. Otherwise this cast throws
        // ClassCastException, which the JSONException handler below does not catch.
        val tracker = webViewPerformanceTrackingManager as WebViewPerformanceTracker
        try {
            val jsonObject: JSONObject = JSONObject().apply {
                put("event_type", "ds3_wpl_page_load_started")
            }

            tracker.addPerfEvent(attemptId, jsonObject)

            // Event-specific details start here
            val jsonObjectDetails: JSONObject = JSONObject().apply {
                put("page_container_uuid", pageContainerId)
                put("web_page_url", url)
            }

            // Details are stored as a serialized string, not a nested object. Consumers parse
            // twice, for example
            // "details":"{\"page_container_uuid\":\"p1\",\"web_page_url\":\"u\"}".
            jsonObject.put("details", jsonObjectDetails.toString())
            tracker.sender.sendPerfEvent(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Page loaded and is visible in a webview (can be loaded for some milliseconds then display).
     */
    override fun onPageCommitVisible(pageContainerId: String, url: String) {
        // A failed load sets this flag. It swallows exactly one following commit-visible call, so
        // no "finished" event is sent for the error page. The flag is then cleared, so the next
        // successful load is reported again.
        if (webViewReceivedAnError) {
            webViewReceivedAnError = false
            return
        }
        // Calculate load time in ms
        val timeMS = SystemClock.elapsedRealtime() - urlStartLoadingTime

        val tracker = webViewPerformanceTrackingManager as WebViewPerformanceTracker
        try {
            val jsonObject: JSONObject = JSONObject().apply {
                put("event_type", "ds3_wpl_page_load_finished")
            }

            tracker.addPerfEvent(attemptId, jsonObject)

            // Event-specific details start here
            val jsonObjectDetails: JSONObject = JSONObject().apply {
                put("elapsed_ms_since_started", timeMS)
                put("page_container_uuid", pageContainerId)
                put("web_page_url", url)
            }

            // Finish by putting the details JSON string inside the main JSON data
            jsonObject.put("details", jsonObjectDetails.toString())
            tracker.sender.sendPerfEvent(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Page loading failed and retry button should now be shown.
     */
    override fun onPageLoadingFailed(errorMessage: String, pageContainerId: String, url: String) {
        webViewReceivedAnError = true
        // Calculate load time in ms
        val timeMS = SystemClock.elapsedRealtime() - urlStartLoadingTime

        val tracker = webViewPerformanceTrackingManager as WebViewPerformanceTracker
        try {
            val jsonObject: JSONObject = JSONObject().apply {
                put("event_type", "ds3_wpl_page_load_failed")
            }

            tracker.addPerfEvent(attemptId, jsonObject)

            // Event-specific details start here
            val jsonObjectDetails: JSONObject = JSONObject().apply {
                put("elapsed_ms_since_started", timeMS)
                put("error_message", errorMessage)
                put("page_container_uuid", pageContainerId)
                put("web_page_url", url)
            }

            // Finish by putting the details JSON string inside the main JSON data
            jsonObject.put("details", jsonObjectDetails.toString())
            tracker.sender.sendPerfEvent(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The retry UI is shown even when building or sending the event failed, because the JSON
        // errors are caught above.
        screen.updateRetryUiVisibility(true)
    }

    override fun onBackPressed() {
        TODO("Not yet implemented")
    }

    // </editor-fold>

    // <editor-fold desc="Lifecycle of the screen related methods">

    /**
     * Should be called from activities or fragments when they are attached to view window.
     */
    override fun onAttachedToWindow() {
        // This must be paired with onDetachedFromWindow. Without that, the delegate keeps a
        // reference to this presenter and keeps pushing scripts to a detached screen.
        accountDelegate.addListener(listener)
    }

    /**
     * Should be called from activities or fragments when they are detached to view window.
     */
    override fun onDetachedFromWindow() {
        accountDelegate.removeListener(listener)
    }

    // </editor-fold>

    // <editor-fold desc="Private methods">

    /**
     * Returns a new SurveyChoiceAction for answering a question of a survey.
     */
    private fun surveyChoiceAction(questionId: String, answerId: String, operation: SurveyAnswerType) =
        SurveyChoiceAction(
            -1,
            questionId,
            answerId,
            operation,
            SurveyActionOnTargetType.NOTHING,
            false,
            listOf(),
            ActionMetadata()
        )

    /**
     * Finishes a pending callback.
     *
     * @param operationId The identifier of the operation created through other methods in this class.
     * @param result The result of the operation. Can be in any valid Javascript form (a string for
     * example, can be `'myReturnValue'`).
     */
    private fun completePendingOperation(operationId: String, result: String) {
        // The operation id is quoted as a JSON string literal so it is safe to splice into the
        // script, even with quotes or backslashes in it. The result is spliced in unquoted, so
        // callers must pass a valid JavaScript expression: a boolean literal, "undefined", a
        // quoted string or serialized JSON.
        val operationIdLiteral = JSONObject.quote(operationId)
        screen.loadJavascript("javascript:pendingOperations.get($operationIdLiteral)($result);")
    }

    /**
     * Alternative version of completePendingOperation() that accepts any JSONObject. Will automatically
     * be converted to a valid string to be available from JS.
     */
    private fun completePendingOperation(operationId: String, result: JSONObject) {
        val resultStr: String = result.toString()
        completePendingOperation(operationId, resultStr)
    }

    /**
     * Returns the billing period of the last pricing phase of the first offer.
     */
    private fun extractSubscriptionPeriod(details: SubscriptionDetails): String {
        // first() and last() throw NoSuchElementException when there are no offers or phases. The
        // period comes from the first offer, while getPriceDetails reads the last offer.
        val baseOffer: SubscriptionOffer = details.offers.first()

        val baseOfferPricingPhases: List<PricingPhase> = baseOffer.phases
        return baseOfferPricingPhases.last().period.value
    }

    /**
     * Returns the price details of a specific pricing phase.
     */
    private fun formatPriceDetailsToJson(phase: PricingPhase): JSONObject = JSONObject().apply {
        // Micros are converted to major units as a Float. For example 4_990_000 becomes 4.99. The
        // Float keeps only about seven significant digits.
        put("price", phase.priceAmountMicros * 1e-6f)
        put("formattedPrice", phase.formattedPrice)
        put("currencyCode", phase.currencyCode)
    }

    /**
     * Returns a JSONObject containing the introductory offer's details, if any.
     * This function looks for an offer that has at least two pricing phases, takes
     * the first one and deduces from it what kind of introductory offer it is.
     */
    private fun getIntroOffer(details: SubscriptionDetails): JSONObject? {
        // The first offer with at least two phases decides the result. Single-phase offers are
        // skipped. If that offer's first phase uses another recurrence mode, the loop moves on to
        // later offers. If nothing matches, null is returned.
        for (offer in details.offers) {
            val phases = offer.phases
            if (phases.size < 2) {
                continue
            }
            val introductoryPricingPhase = phases.first()

            val priceAmountMicros = introductoryPricingPhase.priceAmountMicros
            val duration = introductoryPricingPhase.billingPeriod
            // A zero price means a free trial, whatever its recurrence mode. This check runs
            // before the recurrence checks.
            if (priceAmountMicros == 0L) {
                return JSONObject().apply {
                    put("kind", "free_trial")
                    put("duration", duration)
                }
            }

            val recurrenceMode = introductoryPricingPhase.recurrenceMode
            if (recurrenceMode == RecurrenceMode.NON_RECURRING) {
                return JSONObject().apply {
                    put("kind", "pay_up_front")
                    put("duration", duration)
                    put("priceDetails", formatPriceDetailsToJson(introductoryPricingPhase))
                }
            } else if (recurrenceMode == RecurrenceMode.FINITE_RECURRING) {
                return JSONObject().apply {
                    put("kind", "pay_as_you_go")
                    put("periodDuration", duration)
                    // Example: three monthly cycles at 0.99 followed by the base phase give kind
                    // pay_as_you_go, periodCount 3, and periodPriceDetails.price 0.99.
                    put("periodCount", introductoryPricingPhase.cycleCount)
                    put("periodPriceDetails", formatPriceDetailsToJson(introductoryPricingPhase))
                }
            }
        }
        return null
    }

    /**
     * Returns the price details of the last pricing phase of the last offer.
     */
    private fun getPriceDetails(details: SubscriptionDetails): JSONObject {
        // This reads the last phase of the last offer, which is not necessarily the offer used for
        // subscriptionPeriod.
        val baseOffer = details.offers.last()
        val basePricingPhase = baseOffer.phases.last()
        return formatPriceDetailsToJson(basePricingPhase)
    }

    /**
     * Converts the given product details to a JSON string keyed by sku.
     */
    private fun productDetailsToJsonString(inAppProductDetails: List<InAppProductDetails>): String? {
        val productsJson = JSONObject()

        inAppProductDetails.forEach { product ->
            val sku = product.getProduct().value

            when (product) {
                is SubscriptionDetails -> {
                    val introOffer: JSONObject? = getIntroOffer(product)

                    val productJson = JSONObject().apply {
                        put("kind", "subscription")
                        put("sku", sku)
                        put("subscriptionPeriod", extractSubscriptionPeriod(product))
                        put("subscriptionPriceDetails", getPriceDetails(product))

                        if (introOffer == null) {
                            // org.json's put with a null value removes the key. JSONObject.NULL
                            // keeps "introOffer" present with a JSON null.
                            put("introOffer", JSONObject.NULL)
                        } else {
                            put("introOffer", introOffer)
                        }
                    }
                    // Products are keyed by sku, so a repeated sku overwrites the earlier entry.
                    productsJson.put(sku, productJson)
                }
                is InAppManagedProductDetails -> {
                    // Read price information in one time purchase
                    val productJson = JSONObject().apply {
                        put("kind", "one_time_purchase")
                        put("sku", sku)
                        put("priceDetails", JSONObject().apply {
                            put("price", product.priceAmountMicros * 1e-6f)
                            put("formattedPrice", product.formattedPrice)
                            put("currencyCode", product.currencyCode)
                        })
                    }
                    productsJson.put(sku, productJson)
                }
                else -> {
                    // One product of an unsupported type makes the whole result null, not just
                    // that entry. An empty list gives "{}".
                    ErrorLog.noBranchMatched()
                    return null
                }
            }
        }
        return productsJson.toString()
    }

    /**
     * Completes the given operation with the current access token.
     */
    private fun completeAccessToken(operationId: String) {
        val value = accountDelegate.currentAccessToken
        // The token is turned into text and quoted, so the callback always receives a JavaScript
        // string. A null token arrives as the four-character string "null", not as null.
        completePendingOperation(operationId, JSONObject.quote("$value"))
    }

    /**
     * Removes all the answer IDs for a given question.
     */
    private fun removeAllAnswerIds(questionId: String) {
        val answerIds = surveyManager.getAnswerIds(questionId)
        answerIds.forEach {
            val action = surveyChoiceAction(
                questionId,
                it,
                SurveyAnswerType.REMOVE
            )
            screen.executeAction(action)
        }
    }

    /**
     * After buying a product, we need to execute this callback that informs via
     * our pending operations logic if the purchase has succeeded for the given product ID.
     */
    private fun createBuyCompletion(productId: String, operationId: String) : PurchaseCompletionListener {
        return object: PurchaseCompletionListener{

            /**
             * Purchase outcomes share the ok field. A failure adds reason "error" and a message
             * naming the product. A cancel uses reason "user_canceled" and has no message.
             */
            override fun succeeded() {
                completePendingOperation(operationId, JSONObject().apply {
                    put("ok", true)
                })
            }

            override fun failed() {
                completePendingOperation(operationId, JSONObject().apply {
                    put("ok", false)
                    put("reason", "error")
                    put("errorMessage", "An error occurred when purchasing the product $productId")
                })
            }

            override fun canceled() {
                completePendingOperation(operationId, JSONObject().apply {
                    put("ok", false)
                    put("reason", "user_canceled")
                })
            }
        }
    }

    /**
     * Convert a list of SKUS to a list of InAppProductId.
     */
    private fun convertSkusToInAppProductIds(skus: Array<String>) = skus.map {
        InAppProductId(it)
    }

    /**
     * Called when sign in is done.
     */
    private fun signInLambda(operationId: String, result: Boolean) {
        // The callback always gets an ok field. errorMessage is added only when ok is false. The
        // other completion methods below follow the same shape.
        completePendingOperation(operationId, JSONObject().apply {
            put("ok", result)
            if (!result) {
                put("errorMessage", "An error occurred during sign-in")
            }
        })
    }

    /**
     * Called when you try to sign up using email and password.
     */
    private fun signUpLambda(operationId: String, result: Boolean) {
        completePendingOperation(operationId, JSONObject().apply {
            put("ok", result)
            if (!result) {
                put("errorMessage", "An error occurred during sign-up")
            }
        })
    }

    /**
     * Called when a one time code submission is finished.
     */
    private fun submitOneTimeCodeLambda(operationId: String, result: Boolean) {
        completePendingOperation(operationId, JSONObject().apply {
            put("ok", result)
            if (!result) {
                put("errorMessage", "An error occurred during one time code submission")
            }
        })
    }

    /**
     * Called when a one time code request is finished.
     */
    private fun requestOneTimeCodeLambda(operationId: String, result: Boolean) {
        completePendingOperation(operationId, JSONObject().apply {
            put("ok", result)
            if (!result) {
                put("errorMessage", "An error occurred during one time code request")
            }
        })
    }

    private fun requestResetPasswordLambda(operationId: String, result: Boolean) {
        completePendingOperation(operationId, JSONObject().apply {
            put("ok", result)
            if (!result) {
                put("errorMessage", "An error occurred during password reset request")
            }
        })
    }

    private fun signWithThirdPartyLambda(operationId: String, thirdParty: String, result: Boolean) {
        completePendingOperation(operationId, JSONObject().apply {
            put("ok", result)
            if (!result) {
                put("errorMessage", "An error occurred during signWithThirdParty $thirdParty")
            }
        })
    }

    /**
     * Starts an android permission request for the given permissions
     */
    private fun requestAndroidPermissions(permissions : List<String>, operationId: String) {
        val action = PermissionAction(
            -1,
            permissions,
            ExecuteNextActionsCondition.ALWAYS,
            listOf(),
            ActionMetadata()
        ) { result -> requestAndroidPermissionsLambda(operationId, result) }
        screen.executeAction(action)
    }

    /**
     * Called when you are waiting for android permissions to be done.
     */
    private fun requestAndroidPermissionsLambda(operationId: String, result: Boolean) = completePendingOperation(operationId, "$result")

    /**
     * Request rating operation done.
     */
    private fun requestRatingLambda(operationId: String, result: Boolean) {
        // The result is ignored, the operation is always completed with undefined
        completePendingOperation(operationId, "undefined")
    }

    /**
     * This method should be called from the javascript inside the webview for registering the pending operation and then
     * calling the action of requesting a rating for the customer.
     */
    override fun requestRating(operationId: String) {
        val action = RequestRatingAction(
            -1,
            listOf(),
            ActionMetadata()
        ) { result -> requestRatingLambda(operationId, result) }
        screen.executeAction(action)
    }

    /**
     * Web permission names received from the webview.
     */
    private companion object {
        /**
         * These values must match exactly the permission names sent by the webview script. Any
         * other name is completed as denied.
         */
        private const val WEB_PERMISSION_CAMERA = "camera"
        private const val WEB_PERMISSION_NOTIFICATION = "notification"
        private const val WEB_PERMISSION_LOCATION = "location"
        private const val WEB_PERMISSION_MICROPHONE = "microphone"
        private const val WEB_PERMISSION_SPEECH_RECOGNITION = "speechRecognition"
        private const val WEB_PERMISSION_READ_PHOTO_LIBRARY = "readPhotoLibrary"
    }
}
