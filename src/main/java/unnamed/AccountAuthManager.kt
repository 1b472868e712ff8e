/*
 * Signs an Android user in and out against a remote account service and keeps the locally stored
 * user state in step with it. The methods cover provider id tokens, a browser-based Apple flow,
 * cross-auth tokens, email and password, connection codes, one-time codes and magic links, plus
 * registration, logout, deletion and state refresh. Each operation takes a service from one of the
 * constructor's holder lambdas, runs one HTTP request synchronously, turns failures into typed
 * reasons and reports progress through eventLogger. A successful sign-in saves the token in
 * tokenStore and then calls fetchState, which writes the server's state into userStore; if that
 * fetch fails, a placeholder state with a fresh local id is stored instead. When the stored user
 * already has an auth method, provider sign-ins block on a latch until the caller's onConflict
 * answer arrives, so that answer must come from another thread or the call never returns.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.StrictMode
import com.ralvalor.sdk.accountkit2.internal.webview.apple.AppleSignInActivity
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch
import kotlin.text.Regex
import org.json.JSONObject

/**
 * Every holder lambda is invoked again on each call, and its result is cast to the API type that
 * operation needs: StateApi for stateHolder, LoginApi for loginHolder and connectionCodeHolder,
 * AuthApi or AccountApi or SessionApi for the others. A holder that returns any other type makes
 * its operation fail with ClassCastException.
 */
class AccountAuthManager(
    appEnv: InitializationQueue,
    val userStore: TaggedHolder,
    val tokenStore: LedgerMigrationV1,
    val activityHolder: AccountKitContext,
    val stateHolder: () -> Any?,
    val accountHolder: () -> Any?,
    val loginHolder: () -> Any?,
    oauthHolder: () -> Any?,
    val registerHolder: () -> Any?,
    val providerHolder: () -> Any?,
    val conflictHolder: () -> Any?,
    val deleteHolder: () -> Any?,
    val unlinkHolder: () -> Any?,
    propertiesHolder: () -> Any?,
    val magicLinkHolder: () -> Any?,
    val connectionCodeHolder: () -> Any?,
    val oneTimeCodeHolder: () -> Any?,
    val oneTimeSubmitHolder: () -> Any?,
    val crossAuthHolder: () -> Any?,
    val eventLogger: AccountEventLogger,
) : AuthManager {

    /**
     * Monitor for initialized. value() sleeps on it, so the code that sets initialized to true
     * must hold this lock and notify on it, or waiting readers stay blocked.
     */
    val lock = Object()

    /**
     * Volatile so that a write made under lock is seen by later reads. value() still rechecks it
     * under lock inside its loop.
     */
    @Volatile
    var initialized: Boolean = false

    /**
     * Starts as the snapshot of an empty state: a random local id, no remote id, an empty name,
     * revision 0, no email and no providers, so its auth method resolves to NoAuthMethod. value()
     * hands out whatever this holds once initialized is true.
     */
    @Volatile
    var cachedState: UserSnapshot = buildState(
        UserState(
            UserIdentity(StringFactory.randomId(), null),
            "",
            0,
            null,
            emptyList(),
        )
    )

    /**
     * Guarded by synchronizing on the list itself, not on lock, so changing listeners never waits
     * behind a blocked value() call.
     */
    val listeners = mutableListOf<UserStateListener>()

    /**
     * Built during property initialization with this manager as its argument, before the init
     * block below runs.
     */
    val stateObserver = UserStateObserver(this)

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so the queued
        // task receives an instance whose fields above are already set.
        appEnv.enqueue(InitializationTask(22, this))
    }

    /**
     * Adding is idempotent. A listener that is already registered is not added again, which means
     * a single removeListener call is enough to remove it.
     */
    override fun addListener(listener: UserStateListener) {
        synchronized(listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    /**
     * remove drops only the first equal entry, and addListener's duplicate check keeps that entry
     * the only one.
     */
    override fun removeListener(listener: UserStateListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    /**
     * Blocks the calling thread until initialization has finished, then returns the cached
     * snapshot while still holding the lock.
     */
    override fun value(): UserSnapshot {
        synchronized(lock) {
            if (!initialized) {
                // Reports the wait to StrictMode as a slow call once per value() call, before any
                // waiting starts.
                StrictMode.noteSlowCall("User initializing...")
            }
            // The loop absorbs spurious wakeups. wait() releases lock while it sleeps and takes it
            // back before the check runs again.
            while (!initialized) {
                try {
                    // An InterruptedException is swallowed and the loop waits again, so an
                    // interrupt never ends the wait. Throwing it also clears the thread's
                    // interrupt status.
                    lock.wait()
                } catch (ignored: InterruptedException) {
                }
            }
            return cachedState
        }
    }

    /**
     * Builds the public snapshot from a stored state. Status and identity are carried over
     * unchanged, and the auth method is derived from the provider links or the email.
     */
    fun buildState(state: UserState): UserSnapshot {
        val user = state.identity
        val kind = state.status
        val authProvider = resolveAuthProvider(state)
        return UserSnapshot(kind, authProvider, user)
    }

    /**
     * The provider link with the greatest updatedAt wins; on a tie, maxByOrNull keeps the first
     * one. Example: google updated at 10 and apple at 20 gives ProviderAuthMethod(APPLE). Email is
     * consulted only when there are no provider links, and NoAuthMethod comes back only when there
     * are neither provider links nor an email.
     */
    fun resolveAuthProvider(state: UserState): AuthMethod? {
        val providerNode = state.providers.maxByOrNull { it.updatedAt }

        if (providerNode != null) {
            val providerName = providerNode.provider
            // The prefix is tested before the exact names, so any name such as cross_auth_x maps
            // to CROSS_AUTH.
            val provider = if (providerName.startsWith("cross_auth_")) {
                AuthProvider.CROSS_AUTH
            } else {
                when (providerName) {
                    "google" -> AuthProvider.GOOGLE
                    "facebook" -> AuthProvider.FACEBOOK
                    "apple" -> AuthProvider.APPLE
                    else -> {
                        AuthLog.warn("Unsupported auth provider. Found $providerName")
                        // Returns null for the whole method, even when the state also has an
                        // email. Callers comparing against NoAuthMethod then treat the user as
                        // having a method.
                        return null
                    }
                }
            }
            return ProviderAuthMethod(provider)
        }

        val email = state.emailInfo
        if (email != null) {
            // The email method is constructed with this manager as an argument.
            return EmailAuthMethod(email, this)
        }

        // The sign-in flows compare against this exact object to decide whether to sign in
        // directly or ask onConflict first.
        return NoAuthMethod
    }

    override fun logEvent(event: AccountEvent) {
        eventLogger.dispatch(event)
    }

    /**
     * There are two paths. If the stored user has no auth method and the provider is not
     * CROSS_AUTH, it signs in at once and sends along the current access token, if one exists.
     * Otherwise it asks onConflict first and, if told to continue, signs in without an access
     * token. Cross-auth always takes the prompting path, even for a user with no method.
     */
    override fun signInWithProvider(
        provider: AuthProvider,
        idToken: String,
        onConflict: ((Boolean) -> Unit) -> Unit,
    ): SignInResult {
        // One id ties together every event of this attempt, including the conflict events and
        // those from any resolveConflict call that follows.
        val signInRequestId = UUID.randomUUID().toString()

        eventLogger.dispatch(SignInRequestedEvent(signInRequestId, provider))

        return if (resolveAuthProvider(userStore.loadUserState()) == NoAuthMethod
            && provider != AuthProvider.CROSS_AUTH
        ) {
            // readToken may return null. The access token is then null, and performSignIn leaves
            // access_token out of the body.
            val currentToken = tokenStore.readToken()
            val currentAccessToken = currentToken?.accessToken

            val signInResult = performSignIn(signInRequestId, provider, currentAccessToken, idToken, onConflict)

            postSignInResult(signInRequestId, provider, signInResult)
            signInResult
        } else {
            // Count 1: the callback's single countDown releases await. If onConflict never calls
            // its continuation, this thread waits forever.
            val countDownLatch = CountDownLatch(1)
            postSignInStarted(signInRequestId, provider)

            var continueSignIn = false
            // The continuation writes continueSignIn before countDown, and countDown
            // happens-before the matching await returns. The value read after await is therefore
            // the one the callback wrote.
            onConflict { shouldContinue ->
                continueSignIn = shouldContinue
                countDownLatch.countDown()
            }

            countDownLatch.await()
            // Records the decision under the same request id before any network work starts.
            postSignInFinished(signInRequestId, provider, continueSignIn)

            val signInResult = if (continueSignIn) {
                // A null access token means this request is not tied to the current session. If
                // the server still reports a conflict, performSignIn prompts a second time through
                // resolveConflict.
                performSignIn(signInRequestId, provider, null, idToken, onConflict)
            } else {
                val abortMessage = "Sign-with-third-party aborted. Continued with current user."
                // Declining never reaches the network. The caller gets ContinuedWithCurrentUser,
                // and the stored user and token are left untouched.
                SignInFailure(SignInFailureReason.ContinuedWithCurrentUser, abortMessage)
            }

            postSignInResult(signInRequestId, provider, signInResult)
            signInResult
        }
    }

    /**
     * Uses the same conflict rule as signInWithProvider, but the credentials come from a browser
     * activity and not from an id token. The activity's redirect URL is parsed into either a token
     * or a conflict plus connection code. A conflict is then handed to resolveConflict, and a
     * token is saved and followed by a state refresh.
     */
    override fun signInWithApple(onConflict: ((Boolean) -> Unit) -> Unit): SignInResult {
        val signInRequestId = StringFactory.randomId()
        val provider = AuthProvider.APPLE
        eventLogger.dispatch(SignInRequestedEvent(signInRequestId, provider))

        // True when the stored state has no auth method. Only then is the current access token
        // forwarded.
        val isTokenValid = resolveAuthProvider(userStore.loadUserState()) == NoAuthMethod

        val accessToken: String? = if (isTokenValid) {
            val currentToken = tokenStore.readToken()
            currentToken?.accessToken
        } else {
            val countDownLatch = CountDownLatch(1)
            postSignInStarted(signInRequestId, provider)

            var continueSignIn = false
            onConflict { shouldContinue ->
                continueSignIn = shouldContinue
                countDownLatch.countDown()
            }

            countDownLatch.await()
            postSignInFinished(signInRequestId, provider, continueSignIn)

            if (!continueSignIn) {
                val abortMessage = "Sign-with-apple aborted. Continued with current user."
                eventLogger.dispatch(SignInFailedEvent(signInRequestId, provider, abortMessage))
                // Returns before any activity is started. Unlike the other abort paths, it
                // dispatches SignInFailedEvent directly and not through postSignInResult.
                return SignInFailure(SignInFailureReason.ContinuedWithCurrentUser, abortMessage)
            }
            // The user chose to continue, so the browser flow runs without the current access
            // token.
            null
        }

        // A separate id is used for the browser part. Browser events and the overall sign-in
        // events therefore carry different ids.
        val browserSignInRequestId = StringFactory.randomId()
        eventLogger.dispatch(BrowserSignInStartedEvent(browserSignInRequestId, provider))

        // The activity is held only weakly. If it is gone or missing, nothing is launched and the
        // flow ends as an UNKNOWN failure.
        val activityRef = activityHolder.activityRef as WeakReference<*>?
        val activity = activityRef?.get() as ResultHostActivity?

        val activityResult: ApiResult = if (activity != null) {
            val resultContract = IntentResultContract(3)
            // Released by the result callback once the activity hands back a URL.
            val startState = CountDownLatch(1)
            // Stays empty unless the callback supplies text. An empty value below counts as a
            // browser failure.
            var redirectResultUrl = ""

            // The launcher is registered for this one attempt and unregistered as soon as the
            // result has arrived.
            val launcher = activity.resultRegistry().register(
                "com.ralvalor.sdk.accountkit2.internal.network.apple",
                resultContract,
            ) { resultUrl ->
                redirectResultUrl = resultUrl
                startState.countDown()
            }

            val application: Context = activityHolder.application as Application
            val baseUrl = activityHolder.baseUrl as String
            val appConfig = (activityHolder.environment as AccountKitEnvironment).appConfig as AppConfig
            val installationId = appConfig.installationId
            val appKey = appConfig.appKey
            val languageTag = Locale.getDefault().toLanguageTag()
            // The access_token parameter is appended to the redirect URL only when a current token
            // exists. Without one the URL ends at the redirect target.
            val accessTokenQuery = if (accessToken != null) {
                "&access_token=$accessToken"
            } else {
                ""
            }
            // The redirect target uses a custom scheme. The URL the activity returns is later
            // searched for the key=value pairs parsed below.
            val appleSignInUrl = "$baseUrl/provider/apple/redirect?=installation_id=$installationId" +
                "&app_key=$appKey" +
                "&device_type=android&device_language=$languageTag" +
                "&redirect_url=account-auth-flow://done$accessTokenQuery"
            val applicationContext = application.applicationContext
            // An explicit intent built from the application context. The URL reaches the activity
            // through the appleSignInUrl extra.
            val intent = Intent(applicationContext, AppleSignInActivity::class.java)
            intent.putExtra("appleSignInUrl", appleSignInUrl)
            launcher.launch(intent)

            // Blocks until the result callback runs. Android delivers activity results on the main
            // thread, so this method has to be called from a background thread.
            startState.await()
            launcher.unregister()
            if (redirectResultUrl.isNotEmpty()) {
                eventLogger.dispatch(BrowserSignInSucceededEvent(browserSignInRequestId, provider))
                // Each regex uses a lookbehind to capture the text after key= up to the next
                // ampersand or whitespace. Example: done?access_token=abc&expires_in=3600 yields
                // abc for access_token and 3600 for expires_in.
                val accessTokenRegex = Regex("(?<=access_token=)([^&\\s]+)")
                val connectionCodeRegex = Regex("(?<=connection_code=)([^&\\s]+)")
                val conflictRegex = Regex("(?<=conflict=)([^&\\s]+)")
                val expiryRegex = Regex("(?<=expiry=)([^&\\s]+)")
                val expiresInRegex = Regex("(?<=expires_in=)([^&\\s]+)")
                val refreshTokenRegex = Regex("(?<=refresh_token=)([^&\\s]+)")
                val tokenTypeRegex = Regex("(?<=token_type=)([^&\\s]+)")
                val userIdRegex = Regex("(?<=user_id=)([^&\\s]+)")
                val accessTokenMatch = accessTokenRegex.find(redirectResultUrl)
                val connectionCodeMatch = connectionCodeRegex.find(redirectResultUrl)
                val conflictMatch = conflictRegex.find(redirectResultUrl)
                val expiryMatch = expiryRegex.find(redirectResultUrl)
                val expiresInMatch = expiresInRegex.find(redirectResultUrl)
                val refreshTokenMatch = refreshTokenRegex.find(redirectResultUrl)
                val tokenTypeMatch = tokenTypeRegex.find(redirectResultUrl)
                val userIdMatch = userIdRegex.find(redirectResultUrl)
                // The conflict form is chosen only when both conflict and connection_code are
                // present. toBoolean gives true only for the text true, in any letter case, so
                // conflict=yes counts as no conflict.
                val tokenData = if (conflictMatch != null && connectionCodeMatch != null) {
                    ProviderTokenResponse(
                        "",
                        conflictMatch.value.toBoolean(),
                        connectionCodeMatch.value,
                        0L,
                        0L,
                        "",
                        "",
                        "",
                    )
                } else {
                    // Without a conflict, the token fields are taken from the matches in the
                    // returned URL.
                    ProviderTokenResponse(
                        accessTokenMatch?.value.toString(),
                        false,
                        "",
                        expiryMatch?.value!!.toLong(),
                        expiresInMatch?.value!!.toLong(),
                        refreshTokenMatch?.value.toString(),
                        tokenTypeMatch?.value.toString(),
                        userIdMatch?.value.toString(),
                    )
                }
                // A success status here means only that a URL was parsed. Conflict handling and
                // the saving of the token happen below.
                ApiSuccess(StatusCode.SUCCESS, tokenData)
            } else {
                val message = "Returned URL from Apple Sign In Activity is empty"
                eventLogger.dispatch(BrowserSignInFailedEvent(browserSignInRequestId, provider, message))
                ApiFailure(StatusCode.UNKNOWN, "unknown", message)
            }
        } else {
            val message = "Error when processing the start of the Apple Sign In Activity"
            // No browser failure event is sent on this path; only the SignInFailedEvent below
            // reports it.
            ApiFailure(StatusCode.UNKNOWN, "unknown", message)
        }

        // Turns the browser outcome into a SignInResult. Failures of any kind map to
        // SignInFailureReason.Unknown.
        return when (activityResult) {
            is ApiFailure -> {
                val abortMessage = activityResult.message
                eventLogger.dispatch(SignInFailedEvent(signInRequestId, provider, abortMessage))
                SignInFailure(SignInFailureReason.Unknown, abortMessage)
            }

            is ApiSuccess -> {
                val tokenData = activityResult.body as ProviderTokenResponse
                if (tokenData.conflict) {
                    // Prompts again and, if the user continues, submits the connection code parsed
                    // from the redirect. Whatever resolveConflict returns is also reported through
                    // postSignInResult.
                    val result = resolveConflict(
                        requestId = signInRequestId,
                        authProvider = provider,
                        onConflict = onConflict,
                        conflictToken = tokenData.connectionCode,
                    )
                    postSignInResult(signInRequestId, provider, result)
                    result
                } else {
                    val user = tokenData.userId
                    // The argument order matches performSignIn's: access token, refresh token,
                    // expiresIn, expiry, user id, token type, false.
                    val authToken = AuthToken(
                        tokenData.accessToken,
                        tokenData.refreshToken,
                        tokenData.expiresIn,
                        tokenData.expiry,
                        user,
                        tokenData.tokenType,
                        false,
                    )
                    // The token is stored before fetchState, so the state request runs after the
                    // new token is in place.
                    tokenStore.saveToken(authToken)

                    // The placeholder keeps the remote user id from the token even when the state
                    // could not be fetched. Only the local id, which is fresh and random, changes.
                    if (fetchState() !is StateFetchSuccess) {
                        val id = UserIdentity(StringFactory.randomId(), user)
                        userStore.saveUserState(UserState(id, "", 0, null, emptyList()))
                    }
                    eventLogger.dispatch(SignInSucceededEvent(signInRequestId, provider))
                    SignInSuccess
                }
            }
        }
    }

    /**
     * Performs the network sign-in for a provider. CROSS_AUTH posts the id token to
     * /cross-auth/connect and has no conflict handling. Every other provider posts to
     * /provider/{key}/token and may hand a server-reported conflict to resolveConflict.
     */
    fun performSignIn(
        requestId: String,
        authProvider: AuthProvider,
        currentAccessToken: String?,
        idToken: String,
        onConflict: ((Boolean) -> Unit) -> Unit,
    ): SignInResult {
        return if (authProvider == AuthProvider.CROSS_AUTH) {
            // On this branch, currentAccessToken and onConflict are not used. The body is built by
            // TokenBodyBuilder from the id token alone.
            val crossAuthService = crossAuthHolder.invoke() as AuthApi
            val crossAuthBody = JsonBodyFactory.build(TokenBodyBuilder(17, crossAuthService, idToken))
            val client = crossAuthService.client
            val requestBuilder = HttpRequestBuilder(19)
            requestBuilder.url((client as ApiClientImpl).baseUrl() + "/cross-auth/connect")
            requestBuilder.method("POST", crossAuthBody)
            val responseResult = ApiCalls.execute(client, requestBuilder.build(), SessionResponseParser(25))

            // The status ordinal picks a branch, and within it only an exact error string gives a
            // specific reason. Any other combination ends as Unknown.
            when (responseResult) {
                is ApiFailure -> {
                    val rawErrorString = responseResult.error
                    val errorMessage = responseResult.message

                    // branches follow the StatusCode ordinals
                    when (responseResult.status.ordinal) {
                        2 -> if (rawErrorString == "invalid_credentials") {
                            SignInFailure(SignInFailureReason.InvalidToken, errorMessage)
                        } else {
                            SignInFailure(SignInFailureReason.Unknown, errorMessage)
                        }

                        8 -> if (rawErrorString == "validation_failed") {
                            SignInFailure(SignInFailureReason.CantValidatePartnerToken, errorMessage)
                        } else {
                            SignInFailure(SignInFailureReason.Unknown, errorMessage)
                        }

                        11 -> if (rawErrorString == "not_implemented") {
                            SignInFailure(SignInFailureReason.InvalidApp, errorMessage)
                        } else {
                            SignInFailure(SignInFailureReason.Unknown, errorMessage)
                        }

                        else -> {
                            SignInFailure(SignInFailureReason.Unknown, errorMessage)
                        }
                    }
                }

                is ApiSuccess -> {
                    // A cross-auth success follows the same token-then-state sequence as the other
                    // sign-ins.
                    val result = (responseResult.body as TokenResponse).toAuthToken()
                    tokenStore.saveToken(result)
                    if (fetchState() !is StateFetchSuccess) {
                        val id = UserIdentity(StringFactory.randomId(), result.userId)
                        userStore.saveUserState(UserState(id, "", 0, null, emptyList()))
                    }
                    SignInSuccess
                }
            }
        } else {
            val accountService = providerHolder.invoke() as AuthApi
            // The provider's key becomes the path segment of the token URL.
            val providerKindPath = authProvider.key
            val client = accountService.client
            val appConfig = accountService.environment.appConfig as AppConfig

            // Every provider request carries the app key, the device type, the device language and
            // the installation id. access_token is added only when one is known, so no null value
            // is sent.
            val bodyJson = JSONObject().apply {
                put("app_key", appConfig.appKey)
                put("device_type", "android")
                put("device_language", AccountKitEnvironment.deviceLanguage())
                put("installation_id", appConfig.installationId)
                put("provider_token", idToken)
                if (currentAccessToken != null) {
                    put("access_token", currentAccessToken)
                }
            }.toString()
            val requestBody = BodyFactory.fromString(bodyJson, ContentTypes.JSON)

            val requestBuilder = HttpRequestBuilder(19)
            requestBuilder.url("${(client as ApiClientImpl).baseUrl()}/provider/$providerKindPath/token")
            requestBuilder.method("POST", requestBody)
            val responseResult = ApiCalls.execute(client, requestBuilder.build(), AccountResponseParser(14))

            // Provider failures are not split by status or error string; every failure maps to
            // Unknown with the server's message.
            when (responseResult) {
                is ApiFailure -> {
                    SignInFailure(SignInFailureReason.Unknown, responseResult.message)
                }

                is ApiSuccess -> {
                    val response = responseResult.body as ProviderTokenResponse
                    if (response.conflict) {
                        // The connection code from the response is handed over, and its outcome is
                        // returned as is. The caller reports it through postSignInResult.
                        resolveConflict(requestId, authProvider, onConflict, response.connectionCode)
                    } else {
                        val newTokenData = AuthToken(
                            response.accessToken,
                            response.refreshToken,
                            response.expiresIn,
                            response.expiry,
                            response.userId,
                            response.tokenType,
                            false,
                        )

                        tokenStore.saveToken(newTokenData)

                        if (fetchState() !is StateFetchSuccess) {
                            val id = UserIdentity(StringFactory.randomId(), response.userId)
                            userStore.saveUserState(UserState(id, "", 0, null, emptyList()))
                        }
                        SignInSuccess
                    }
                }
            }
        }
    }

    /**
     * Dispatches ConflictPromptedEvent. Every conflict path calls it just before onConflict is
     * invoked.
     */
    fun postSignInStarted(requestId: String, authProvider: AuthProvider) {
        eventLogger.dispatch(ConflictPromptedEvent(requestId, authProvider))
    }

    /**
     * Receives the user's continue answer: true is logged as CONTINUE and false as ABORT.
     */
    fun postSignInFinished(requestId: String, authProvider: AuthProvider, conflictAborted: Boolean) {
        eventLogger.dispatch(
            ConflictResolvedEvent(
                requestId,
                authProvider,
                if (conflictAborted) ConflictDecision.CONTINUE else ConflictDecision.ABORT,
            )
        )
    }

    /**
     * Reports the final outcome of a sign-in attempt: a failure event carrying the message, or a
     * success event.
     */
    fun postSignInResult(requestId: String, authProvider: AuthProvider, result: SignInResult) {
        when (result) {
            is SignInFailure -> {
                eventLogger.dispatch(SignInFailedEvent(requestId, authProvider, result.message))
            }

            SignInSuccess -> {
                val state = buildState(userStore.loadUserState())
                eventLogger.dispatch(SignInSucceededEvent(requestId, authProvider))
            }
        }
    }

    /**
     * Asks onConflict. If told to continue, it posts the conflict token as code to
     * /connection-code/submit through the conflictHolder service, then saves the token and
     * refreshes state like the other sign-ins. If declined, it returns ContinuedWithCurrentUser
     * with the same text signInWithProvider uses.
     */
    fun resolveConflict(
        requestId: String,
        authProvider: AuthProvider,
        onConflict: ((Boolean) -> Unit) -> Unit,
        conflictToken: String,
    ): SignInResult {
        val countDownLatch = CountDownLatch(1)
        postSignInStarted(requestId, authProvider)

        var continueSignIn = false
        onConflict { shouldContinue ->
            continueSignIn = shouldContinue
            countDownLatch.countDown()
        }

        // Same latch pattern as in signInWithProvider: this blocks until the continuation runs,
        // and its write to continueSignIn is visible after await returns.
        countDownLatch.await()
        postSignInFinished(requestId, authProvider, continueSignIn)

        return if (continueSignIn) {
            val accountService = conflictHolder.invoke() as AccountApi
            val appConfig = accountService.environment.appConfig as AppConfig
            val bodyJson = JSONObject().apply {
                put("app_key", appConfig.appKey)
                put("device_type", "android")
                put("device_language", AccountKitEnvironment.deviceLanguage())
                put("installation_id", appConfig.installationId)
                put("code", conflictToken)
            }.toString()
            val requestBody = BodyFactory.fromString(bodyJson, ContentTypes.JSON)

            val client = accountService.client
            val requestBuilder = HttpRequestBuilder(19)
            requestBuilder.url((client as ApiClientImpl).baseUrl() + "/connection-code/submit")
            requestBuilder.method("POST", requestBody)
            val responseResult = ApiCalls.execute(client, requestBuilder.build(), SessionResponseParser(8))

            // Any failure becomes SubmitConnectionCodeFailed with the server's message embedded,
            // whatever the status.
            when (responseResult) {
                is ApiFailure -> SignInFailure(
                    SignInFailureReason.SubmitConnectionCodeFailed,
                    "Error when resolving user conflict, message: ${responseResult.message}",
                )

                is ApiSuccess -> {
                    val tokenResponse = (responseResult.body as TokenResponse).toAuthToken()
                    tokenStore.saveToken(tokenResponse)
                    if (fetchState() !is StateFetchSuccess) {
                        val id = UserIdentity(StringFactory.randomId(), tokenResponse.userId)
                        userStore.saveUserState(UserState(id, "", 0, null, emptyList()))
                    }
                    SignInSuccess
                }
            }
        } else {
            val abortMessage = "Sign-with-third-party aborted. Continued with current user."
            SignInFailure(SignInFailureReason.ContinuedWithCurrentUser, abortMessage)
        }
    }

    /**
     * GETs /state with an authenticated call. On success it rewrites the stored state; on failure
     * the store is left alone and the caller decides what to do. Every successful sign-in calls
     * this right after saving its token.
     */
    fun fetchState(): StateFetchResult {
        val requestId = StringFactory.randomId()
        // A snapshot is built here only to read the remote id. no-user-id labels the events when
        // there is none.
        val userRaw: String = buildState(userStore.loadUserState()).identity.remoteId ?: "no-user-id"

        eventLogger.dispatch(StateFetchRequestedEvent(requestId, userRaw))
        val stateService = stateHolder.invoke() as StateApi
        val client = stateService.client as ApiClientImpl
        val requestBuilder = HttpRequestBuilder(19)
        requestBuilder.url((client as ApiClientImpl).baseUrl() + "/state")
        requestBuilder.method("GET", null)
        // Uses executeAuthenticated, while the sign-in requests above use execute.
        val responseResult = ApiCalls.executeAuthenticated(
            client,
            requestBuilder.build(),
            StateResponseParser(28, stateService),
        )

        return when (responseResult) {

            is ApiFailure -> {
                // The failure event is dispatched before the error is mapped. A failure writes
                // nothing to userStore.
                eventLogger.dispatch(StateFetchFailedEvent(requestId, userRaw, responseResult.message))
                val error = responseResult.error
                StateFetchFailure(
                    (
                        // branches follow the StatusCode ordinals
                        when (responseResult.status.ordinal) {
                            2 -> {
                                if (error == "access_forbidden") StateFetchError.AccessForbidden else StateFetchError.Unknown
                            }

                            7 -> {
                                if (error == "user_deleted") StateFetchError.UserDeleted else StateFetchError.Unknown
                            }

                            9 -> {
                                if (error == "revoked_connection") StateFetchError.RevokedConnection else StateFetchError.Unknown
                            }

                            else -> {
                                StateFetchError.Unknown
                            }
                        }
                        ),
                    responseResult.message,
                )
            }

            is ApiSuccess -> {
                val stateResponse = responseResult.body as StateResponse
                val storedIdentity = userStore.loadUserState().identity
                val storedStateUserId = storedIdentity.remoteId

                // Keeps the local id unless a different remote user is returned. Example: stored
                // (L1, u1) and server u2 gives a fresh id with u2; stored (L1, null) and server u2
                // gives (L1, u2).
                val id = if (storedStateUserId != null && storedStateUserId != stateResponse.userId) {
                    UserIdentity(
                        StringFactory.randomId(),
                        stateResponse.userId,
                    )
                } else {
                    storedIdentity.copy(remoteId = stateResponse.userId)
                }

                // Replaces the whole stored state: name, revision, email and the full provider
                // list all come from the response.
                val userState = UserState(
                    id,
                    stateResponse.name,
                    stateResponse.revision,
                    stateResponse.email?.let { EmailInfo(it.address, it.verified) },
                    stateResponse.providers.map {
                        // Fields are passed in the order createdAt, lastUsedAt, name,
                        // providerUserId. resolveAuthProvider later ranks these links by
                        // updatedAt.
                        ProviderLink(it.createdAt, it.lastUsedAt, it.name, it.providerUserId)
                    },
                )
                userStore.saveUserState(userState)
                eventLogger.dispatch(StateFetchSucceededEvent(requestId, stateResponse.userId))
                StateFetchSuccess
            }
        }
    }

    /**
     * Posts email and password to /mail/login. Events carry the fixed auth type tag. A success
     * saves the token and refreshes state.
     */
    override fun loginWithEmail(email: String, password: String): LoginResult {
        val requestId = UUID.randomUUID().toString()
        val authType = "mwm"
        eventLogger.dispatch(LoginRequestedEvent(requestId, authType))

        val accountEmailService = loginHolder.invoke() as LoginApi
        val requestBody = JsonBodyFactory.build(CredentialBodyBuilder(24, accountEmailService, email, password))

        val client = accountEmailService.client
        val requestBuilder = HttpRequestBuilder(19)
        requestBuilder.url((client as ApiClientImpl).baseUrl() + "/mail/login")
        requestBuilder.method("POST", requestBody)
        val responseResult = ApiCalls.execute(client, requestBuilder.build(), AccountResponseParser(12))

        return when (responseResult) {
            is ApiFailure -> {
                val errorMessage = responseResult.message
                // Compares the enum constant directly rather than its ordinal. Only UNAUTHORIZED
                // failures get specific errors.
                val clearLoginError = when (responseResult.status) {
                    StatusCode.UNAUTHORIZED -> {
                        when (responseResult.error) {
                            "email_not_verified" -> LoginError.EmailNotVerified
                            "invalid_credentials" -> LoginError.InvalidCredentials
                            else -> LoginError.Unknown
                        }
                    }

                    else -> {
                        LoginError.Unknown
                    }
                }
                val loginFailure = LoginFailure(clearLoginError, errorMessage)
                // The failure event carries only the message and the auth type, not the mapped
                // error.
                eventLogger.dispatch(LoginFailedEvent(requestId, errorMessage, authType))
                loginFailure
            }

            is ApiSuccess -> {
                // The user id is taken from the token before it is saved and is reused for the
                // placeholder and the success event.
                val tokenResponse = (responseResult.body as TokenResponse).toAuthToken()
                val userUid = tokenResponse.userId
                tokenStore.saveToken(tokenResponse)
                if (fetchState() !is StateFetchSuccess) {
                    val id = UserIdentity(StringFactory.randomId(), userUid)
                    userStore.saveUserState(UserState(id, "", 0, null, emptyList()))
                }
                eventLogger.dispatch(LoginSucceededEvent(requestId, userUid, authType))
                LoginSuccess
            }
        }
    }

    /**
     * Posts email, password and, when one is stored, the current access token to /mail/register. A
     * success signs the user in the same way loginWithEmail does.
     */
    override fun registerWithEmail(email: String, password: String): RegistrationResult {
        val requestId = UUID.randomUUID().toString()
        eventLogger.dispatch(RegistrationRequestedEvent(requestId))

        val r = registerHolder.invoke() as AccountApi
        val currentAccessToken = tokenStore.readToken()?.accessToken
        val requestBody = JsonBodyFactory.build(RegistrationBodyBuilder(r, email, password, currentAccessToken, 9))

        val client = r.client
        val requestBuilder = HttpRequestBuilder(19)
        requestBuilder.url((client as ApiClientImpl).baseUrl() + "/mail/register")
        requestBuilder.method("POST", requestBody)
        val responseResult = ApiCalls.execute(client, requestBuilder.build(), AccountResponseParser(17))

        return when (responseResult) {
            is ApiFailure -> {
                val result = responseResult.error
                // branches follow the StatusCode ordinals
                val clearLoginError = when (responseResult.status.ordinal) {
                    1 -> {
                        when (result) {
                            "email_not_valid" -> RegistrationError.EmailNotValid
                            else -> RegistrationError.Unknown
                        }
                    }

                    5 -> {
                        when (result) {
                            "password_no_special" -> RegistrationError.PasswordNoSpecial
                            "password_too_short" -> RegistrationError.PasswordTooShort
                            "password_no_letter" -> RegistrationError.PasswordNoLetter
                            "password_too_long" -> RegistrationError.PasswordTooLong
                            else -> RegistrationError.Unknown
                        }
                    }

                    6 -> {
                        when (result) {
                            "email_already_exists" -> RegistrationError.EmailAlreadyExist
                            "user_already_registered" -> RegistrationError.UserAlreadyRegistered
                            else -> RegistrationError.Unknown
                        }
                    }

                    else -> {
                        RegistrationError.Unknown
                    }
                }
                val errorMessage = responseResult.message
                val registrationFailure = RegistrationFailure(clearLoginError, errorMessage)
                // Unlike submitConnectionCode, the failure event here is dispatched after the
                // error has been mapped.
                eventLogger.dispatch(RegistrationFailedEvent(requestId, errorMessage))
                registrationFailure
            }

            is ApiSuccess -> {
                val tokenResponse = (responseResult.body as TokenResponse).toAuthToken()
                val userUid = tokenResponse.userId
                tokenStore.saveToken(tokenResponse)
                if (fetchState() !is StateFetchSuccess) {
                    val id = UserIdentity(StringFactory.randomId(), userUid)
                    userStore.saveUserState(UserState(id, "", 0, null, emptyList()))
                }
                eventLogger.dispatch(RegistrationSucceededEvent(requestId, userUid))
                RegistrationSuccess
            }
        }
    }

    /**
     * Posts /logout but ignores the response, so local sign-out happens whether or not the server
     * call succeeds. It then clears the stored user, the persisted token and the cached token, and
     * finally refreshes state.
     */
    override fun logout() {
        val client = (accountHolder.invoke() as SessionApi).client
        // empty request body
        val emptyContent = ByteArray(0)
        HttpUtil.checkOffsetAndCount(0L, 0L, 0L)
        val emptyBody = HttpBody(null, 0, emptyContent)

        val requestBuilder = HttpRequestBuilder(19)
        requestBuilder.url((client as ApiClientImpl).baseUrl() + "/logout")
        requestBuilder.method("POST", emptyBody)
        ApiCalls.executeAuthenticated(client, requestBuilder.build(), AccountResponseParser(16))
        userStore.resetUserState()
        ((tokenStore.primary as LazyPreferences).value as SharedPreferences).edit()
            .remove("account2kit.account_token.1").commit()
        tokenStore.updateCachedToken(null)
        // Runs after all token data has been cleared. Its result is ignored.
        fetchState()
    }

    /**
     * Sends DELETE /delete with an authenticated call. Only a success clears the stored user and
     * token, in the same order as logout and without the state refresh; on failure the local data
     * is kept.
     */
    override fun deleteAccount(): DeletionResult {
        val accountService = (deleteHolder.invoke() as SessionApi)
        val client = accountService.client

        val requestBuilder = HttpRequestBuilder(19)
        requestBuilder.url((client as ApiClientImpl).baseUrl() + "/delete")
        requestBuilder.method("DELETE", HttpUtil.EMPTY_BODY)
        val responseResult = ApiCalls.executeAuthenticated(client, requestBuilder.build(), SessionResponseParser(13))

        return when (responseResult) {
            is ApiFailure -> {
                val error = responseResult.error
                DeletionFailure(
                    (
                        // branches follow the StatusCode ordinals
                        when (responseResult.status.ordinal) {
                            2 -> {
                                if (error == "access_forbidden") DeletionError.AccessForbidden else DeletionError.Unknown
                            }

                            7 -> {
                                if (error == "user_deleted") DeletionError.UserDeleted else DeletionError.Unknown
                            }

                            9 -> {
                                if (error == "revoked_connection") DeletionError.RevokedConnection else DeletionError.Unknown
                            }

                            else -> {
                                DeletionError.Unknown
                            }
                        }
                        ),
                    responseResult.message,
                )
            }

            is ApiSuccess -> {
                userStore.resetUserState()
                ((tokenStore.primary as LazyPreferences).value as SharedPreferences).edit()
                    .remove("account2kit.account_token.1").commit()
                tokenStore.updateCachedToken(null)
                DeletionSuccess
            }
        }
    }

    /**
     * Submits a connection code directly, without a conflict prompt, using the same body shape as
     * resolveConflict. Events are tagged as a login with their own auth type, and a success signs
     * the user in.
     */
    override fun submitConnectionCode(connectionCode: String): ConnectionCodeResult {
        val requestId = UUID.randomUUID().toString()
        val authType = "mwm-connection-code"
        eventLogger.dispatch(LoginRequestedEvent(requestId, authType))

        val connectionCodeService = connectionCodeHolder.invoke() as LoginApi
        val appConfig = connectionCodeService.environment.appConfig as AppConfig
        val bodyJson = JSONObject().apply {
            put("app_key", appConfig.appKey)
            put("device_type", "android")
            put("device_language", AccountKitEnvironment.deviceLanguage())
            put("installation_id", appConfig.installationId)
            put("code", connectionCode)
        }.toString()
        val requestBody = BodyFactory.fromString(bodyJson, ContentTypes.JSON)

        val client = connectionCodeService.client
        val requestBuilder = HttpRequestBuilder(19)
        requestBuilder.url((client as ApiClientImpl).baseUrl() + "/connection-code/submit")
        requestBuilder.method("POST", requestBody)
        val responseResult = ApiCalls.execute(client, requestBuilder.build(), CodeResponseParser(14))

        return when (responseResult) {
            is ApiFailure -> {
                val errorMessage = responseResult.message
                eventLogger.dispatch(LoginFailedEvent(requestId, errorMessage, authType))
                // Only NOT_FOUND together with code_not_found gives CodeNotFound. Everything else
                // is Unknown.
                val clearConnectionCodeError = when (responseResult.status) {
                    StatusCode.NOT_FOUND -> {
                        if (responseResult.error == "code_not_found") {
                            ConnectionCodeError.CodeNotFound
                        } else {
                            ConnectionCodeError.Unknown
                        }
                    }

                    else -> {
                        ConnectionCodeError.Unknown
                    }
                }
                ConnectionCodeFailure(clearConnectionCodeError, errorMessage)
            }

            is ApiSuccess -> {
                val tokenResponse = (responseResult.body as TokenResponse).toAuthToken()
                val userUid = tokenResponse.userId
                tokenStore.saveToken(tokenResponse)
                if (fetchState() !is StateFetchSuccess) {
                    val id = UserIdentity(StringFactory.randomId(), userUid)
                    userStore.saveUserState(UserState(id, "", 0, null, emptyList()))
                }
                eventLogger.dispatch(LoginSucceededEvent(requestId, userUid, authType))
                ConnectionCodeSuccess
            }
        }
    }

    /**
     * Sends only the app key and the email. Nothing is stored on success; the only effect is the
     * sent event. A failure dispatches no event.
     */
    override fun requestOneTimeCode(account: String): OneTimeCodeRequestResult {
        val requestId = UUID.randomUUID().toString()
        eventLogger.dispatch(OneTimeCodeRequestedEvent(requestId))

        val accountEmailService = oneTimeCodeHolder.invoke() as AuthApi
        val bodyJson = JSONObject().apply {
            put("app_key", (accountEmailService.environment.appConfig as AppConfig).appKey)
            put("email", account)
        }.toString()
        val requestBody = BodyFactory.fromString(bodyJson, ContentTypes.JSON)

        val client = accountEmailService.client
        val requestBuilder = HttpRequestBuilder(19)
        requestBuilder.url((client as ApiClientImpl).baseUrl() + "/mail/one-time-code/request")
        requestBuilder.method("POST", requestBody)
        val responseResult = ApiCalls.execute(client, requestBuilder.build(), OneTimeCodeResponseParser(12))

        return when (responseResult) {
            is ApiFailure -> {
                val errorMessage = responseResult.message
                val clearLoginError = when (responseResult.status) {
                    // Only BAD_REQUEST with bad_email gives a specific error.
                    StatusCode.BAD_REQUEST -> {
                        when (responseResult.error) {
                            "bad_email" -> OneTimeCodeRequestError.BadEmail
                            else -> OneTimeCodeRequestError.Unknown
                        }
                    }

                    else -> {
                        OneTimeCodeRequestError.Unknown
                    }
                }
                OneTimeCodeRequestFailure(clearLoginError, errorMessage)
            }

            is ApiSuccess -> {
                eventLogger.dispatch(OneTimeCodeSentEvent(requestId))
                OneTimeCodeRequestSuccess
            }
        }
    }

    /**
     * Posts the account and code built by CredentialBodyBuilder. A success saves the token,
     * refreshes state and reports a login, just like loginWithEmail.
     */
    override fun submitOneTimeCode(account: String, code: String): OneTimeCodeSubmitResult {
        val requestId = UUID.randomUUID().toString()
        val authType = "mwm-one-time-code"
        eventLogger.dispatch(LoginRequestedEvent(requestId, authType))

        val oneTimeCodeSubmitService = oneTimeSubmitHolder.invoke() as AccountApi
        val requestBody = JsonBodyFactory.build(CredentialBodyBuilder(20, oneTimeCodeSubmitService, account, code))

        val client = oneTimeCodeSubmitService.client
        val requestBuilder = HttpRequestBuilder(19)
        requestBuilder.url((client as ApiClientImpl).baseUrl() + "/mail/one-time-code/submit")
        requestBuilder.method("POST", requestBody)
        val responseResult = ApiCalls.execute(client, requestBuilder.build(), OneTimeCodeResponseParser(13))

        return when (responseResult) {
            is ApiFailure -> {
                val errorMessage = responseResult.message
                eventLogger.dispatch(LoginFailedEvent(requestId, errorMessage, authType))
                // Within BAD_REQUEST, three error strings are told apart. Every other status maps
                // to Unknown.
                val clearLoginError = when (responseResult.status) {
                    StatusCode.BAD_REQUEST -> {
                        when (responseResult.error) {
                            "invalid_code" -> {
                                OneTimeCodeSubmitError.InvalidCode
                            }

                            "missing_email" -> {
                                OneTimeCodeSubmitError.MissingEmail
                            }

                            "code_not_found" -> {
                                OneTimeCodeSubmitError.CodeNotFound
                            }

                            else -> {
                                OneTimeCodeSubmitError.Unknown
                            }
                        }
                    }

                    else -> {
                        OneTimeCodeSubmitError.Unknown
                    }
                }
                OneTimeCodeSubmitFailure(clearLoginError, errorMessage)
            }

            is ApiSuccess -> {
                val tokenResponse = (responseResult.body as TokenResponse).toAuthToken()
                val userUid = tokenResponse.userId
                tokenStore.saveToken(tokenResponse)
                if (fetchState() !is StateFetchSuccess) {
                    val id = UserIdentity(StringFactory.randomId(), userUid)
                    userStore.saveUserState(UserState(id, "", 0, null, emptyList()))
                }
                eventLogger.dispatch(LoginSucceededEvent(requestId, userUid, authType))
                OneTimeCodeSubmitSuccess
            }
        }
    }

    /**
     * Asks the server to email a link that leads to destination_url. No token or state changes
     * here; the result only says whether the request was accepted.
     */
    override fun requestMagicLink(account: String, redirectUrl: String): MagicLinkResult {
        val magicLinkRequestId = UUID.randomUUID().toString()
        eventLogger.dispatch(MagicLinkRequestedEvent(magicLinkRequestId, redirectUrl))

        val magicLinkService = magicLinkHolder.invoke() as AuthApi
        val bodyJson = JSONObject().apply {
            put("app_key", (magicLinkService.environment.appConfig as AppConfig).appKey)
            put("destination_url", redirectUrl)
            put("email", account)
        }.toString()
        val requestBody = BodyFactory.fromString(bodyJson, ContentTypes.JSON)

        val client = magicLinkService.client
        val requestBuilder = HttpRequestBuilder(19)
        requestBuilder.url((client as ApiClientImpl).baseUrl() + "/mail/magic-link/request")
        requestBuilder.method("POST", requestBody)
        val responseResult = ApiCalls.execute(client, requestBuilder.build(), CodeResponseParser(16))

        return when (responseResult) {
            is ApiFailure -> {
                val errorMessage = responseResult.message
                // A failure is reported as a NamedItem carrying the request id and the message.
                eventLogger.dispatch(NamedItem(magicLinkRequestId, errorMessage))
                val clearLoginError: MagicLinkError = when (responseResult.status) {
                    StatusCode.BAD_REQUEST -> {
                        when (responseResult.error) {
                            "bad_email" -> MagicLinkError.BadEmail
                            else -> MagicLinkError.Unknown
                        }
                    }

                    else -> {
                        MagicLinkError.Unknown
                    }
                }
                // The failure result type is DownloadError, wrapping the mapped MagicLinkError and
                // the message.
                DownloadError(clearLoginError, errorMessage)
            }

            is ApiSuccess -> {
                eventLogger.dispatch(MagicLinkSentEvent(magicLinkRequestId))
                MagicLinkSent
            }
        }
    }
}
