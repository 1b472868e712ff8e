/*
 * Declares the two-way contract for the dynamic screen web view. UserAction is what the view
 * calls, for page lifecycle events, retry and close clicks, and every request from the page's
 * JavaScript bridge. Screen is what the presenter calls back into the view to run scripts, reload,
 * execute actions and toggle the retry overlay.
 */
package com.ralvalor.android.sdk.dynamic_screen.view.web

import org.json.JSONException
import unnamed.Action
import unnamed.CloseAction

/**
 * Contract between presenter and screen.
 */
class DynamicScreenWebViewContract {

    /**
     * Operations that take an operationId are started from page script, and the view passes that
     * id through unchanged.
     */
    interface UserAction {
        /**
         * retries is the view's running click count, which is 1 on the first click.
         */
        fun onRetryClicked(
            pageContainerId: String,
            pageId: String,
            url: String,
            retries: Int
        )

        fun onCloseClicked(
            closeActionBehaviour: CloseAction,
            pageContainerId: String,
            pageId: String,
            url: String
        )

        /**
         * Both page callbacks receive the URL stored with setUrl rather than the URL the WebView
         * reports.
         */
        fun onPageCommitVisible(pageContainerId: String, url: String)

        fun onPageLoadingFailed(errorMessage: String, pageContainerId: String, url: String)

        fun onUrlLoad(pageContainerId: String, url: String)

        // Apis for dynamic screen
        fun onAttachedToWindow()

        fun onDetachedFromWindow()

        fun onBackPressed()

        /**
         * target and url arrive as empty strings when the page's navigation JSON omits them.
         */
        fun executeNavigation(navigationAction: String, target: String, url: String)

        fun markOnboardingAsCompleted()

        fun requestWebPermission(webPermission: String, operationId: String)

        // Auth related
        fun getAccessToken(operationId: String)

        fun signIn(email: String, password: String, operationId: String)

        fun signUp(email: String, password: String, operationId: String)

        fun signWithThirdParty(thirdParty: String, operationId: String)

        fun requestResetPassword(email: String, operationId: String)

        fun submitOneTimeCode(email: String, code: String, operationId: String)

        fun requestOneTimeCode(email: String, operationId: String)

        fun hasCurrentAccountAuthProvider(): Boolean

        // Survey related
        fun getAnswerIds(questionId: String): Array<String>

        fun setAnswerIds(questionId: String, answerIds: Array<String>)

        // Product related
        @Throws(JSONException::class)
        fun getProductDetails(skus: Array<String>): String?

        fun purchaseProduct(productId: String, operationId: String)

        @Throws(JSONException::class)
        fun sendActionDoneEvent(
            actionType: String,
            actionValue: String,
            pageContainerId: String,
            pageId: String,
            url: String
        )

        // System
        fun requestRating(operationId: String)
    }

    interface Screen {
        fun loadJavascript(javascript: String)

        fun reloadUrl(url: String)
        /**
         * When called off the main thread, the view blocks the caller until the action has run on
         * the main thread.
         */
        fun executeAction(action: Action)

        fun updateRetryUiVisibility(show: Boolean)
    }
}
