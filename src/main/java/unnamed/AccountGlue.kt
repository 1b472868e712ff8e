package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.ralvalor.sdk.appkits.authentication.facebook.FacebookSignInActivity
import com.ralvalor.sdk.appkits.authentication.google.GoogleSignInActivity
import java.util.concurrent.Executors
import se.FacebookSignInActivityHelperImpl
import se.FacebookSignInHelper
import te.GoogleSignInHelper
import te.GoogleSignInResultHandler
import qe.SignInResultRelay

/*
 * The account jobs that the dynamic screens start (ActionExecutor's LoginFlow) and the account
 * state they show (AccountDelegate), both over AccountAuthManager. AccountKit builds them.
 */

/** The account actions of the dynamic screens. Each reports to its callback on the main thread. */
interface LoginFlow {
    fun currentProvider(): LoginProvider
    fun login(email: String, password: String, callback: ActionCompletion)
    fun loginWith(provider: AuthProvider, callback: ActionCompletion)
    fun register(email: String, password: String, checkState: CheckState?, callback: ActionCompletion)
    fun registerWith(provider: AuthProvider, checkState: CheckState?, callback: ActionCompletion)
    fun requestMagicLink(email: String, origin: String, callback: ActionCompletion)
    fun requestOneTimeCode(email: String, callback: ActionCompletion)
    fun submitMagicLinkCode(code: String, callback: ActionCompletion)
    fun submitOneTimeCode(code: String, email: String, callback: ActionCompletion)
}

fun interface AccountDelegateListener {
    fun onChanged()
}

/** The account state the dynamic screens read: how the user signs in, and the access token. */
interface AccountDelegate {
    fun currentAuthProvider(): AuthMethod?
    fun currentHolder(): AuthMethod?
    val currentAccessToken: String?
    fun addListener(listener: AccountDelegateListener)
    fun removeListener(listener: AccountDelegateListener)
}

/** LoginFlow and AccountDelegate over AccountAuthManager; the calls run on a background thread. */
class AccountLoginFlow(val manager: AccountAuthManager, val context: AccountKitContext, private val api: AccountApi) : LoginFlow, AccountDelegate {
    /** The same account for AccountRepository (the SDK container's state holder). */
    val store = AccountKitStore(manager, context.application)
    private val worker = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    private val delegateListeners = LinkedHashMap<AccountDelegateListener, UserStateListener>()

    private fun run(callback: ActionCompletion, call: () -> Boolean) {
        worker.execute {
            val success = try { call() } catch (e: Exception) { AuthLog.warn("Account call failed: $e"); false }
            main.post { callback.onResult(success) }
        }
    }

    /** Asks the user whether to switch to the other account when the sign-in belongs to one. */
    private val onConflict: ((Boolean) -> Unit) -> Unit = { answer ->
        // The screen is looked up on the main thread, once a finished sign-in activity has handed back to it.
        main.post {
            val activity = context.activityRef?.get()
            if (activity == null) {
                answer(false)
            } else {
                AlertDialog.Builder(activity)
                    .setMessage(com.ralvalor.stems.R.string.authentication_conflict_message)
                    .setPositiveButton(com.ralvalor.stems.R.string.authentication_conflict_switch) { _, _ -> answer(true) }
                    .setNegativeButton(com.ralvalor.stems.R.string.authentication_conflict_stay) { _, _ -> answer(false) }
                    .setOnCancelListener { answer(false) }
                    .show()
            }
        }
    }

    /** The email sign-in: the account server mails its password reset; the request runs on the worker. */
    private val emailProvider = EmailLoginProvider(object : PasswordResetClient {
        override val handler: Handler = main

        override fun requestReset(email: String, callback: ActionCompletion) = run(callback) {
            val body = JsonBodyFactory.build { it.put("app_key", api.environment.appConfig.appKey).put("email", email) }
            val request = HttpRequestBuilder(19).url(api.client.baseUrl() + "/mail/password-reset").method("POST", body).build()
            ApiCalls.execute(api.client, request, OneTimeCodeResponseParser(12)) is ApiSuccess
        }
    })

    /** The provider the user signs in with; email (the account's own sign-in) when none is linked. */
    override fun currentProvider(): LoginProvider = when (val method = manager.value().authProvider) {
        is ProviderAuthMethod -> when (method.provider) {
            AuthProvider.GOOGLE -> LoginProvider.GOOGLE
            AuthProvider.APPLE -> LoginProvider.APPLE
            AuthProvider.FACEBOOK -> LoginProvider.FACEBOOK
            else -> emailProvider
        }
        else -> emailProvider
    }

    override fun login(email: String, password: String, callback: ActionCompletion) =
        run(callback) { manager.loginWithEmail(email, password) == LoginSuccess }

    override fun loginWith(provider: AuthProvider, callback: ActionCompletion) {
        when (provider) {
            AuthProvider.APPLE -> run(callback) { manager.signInWithApple(onConflict) == SignInSuccess }
            AuthProvider.GOOGLE -> {
                (GoogleSignInHelper.getResultHandler() as GoogleSignInResultHandler).listener =
                    SignInResultRelay.ResultListener { providerResult(provider, it, callback) }
                startSignInActivity(GoogleSignInActivity::class.java, callback)
            }
            AuthProvider.FACEBOOK -> {
                (FacebookSignInHelper.getActivityHelper() as FacebookSignInActivityHelperImpl).listener =
                    SignInResultRelay.ResultListener { providerResult(provider, it, callback) }
                startSignInActivity(FacebookSignInActivity::class.java, callback)
            }
            else -> main.post { callback.onResult(false) }
        }
    }

    private fun startSignInActivity(type: Class<out Activity>, callback: ActionCompletion) {
        val activity = context.activityRef?.get()
        if (activity == null) {
            main.post { callback.onResult(false) }
            return
        }
        val google = GoogleSignInHelper.instance
        if (google.context == null) {
            google.context = context.application
        }
        // The id token is asked for the account server, which knows the app by its app key.
        if (google.serverClientId == null) {
            google.serverClientId = context.environment.appConfig.appKey
        }
        activity.startActivity(Intent(activity, type))
    }

    /** A provider's token is exchanged for the account's session; a cancel is reported as one. */
    private fun providerResult(provider: AuthProvider, result: qe.AuthResult, callback: ActionCompletion) {
        when (result.kind) {
            qe.AuthResult.SUCCESS -> run(callback) { manager.signInWithProvider(provider, result.token, onConflict) == SignInSuccess }
            qe.AuthResult.CANCELED -> main.post { callback.onCanceled() }
            else -> main.post { callback.onResult(false) }
        }
    }

    /** Registering needs the terms accepted when the page has their checkbox. */
    override fun register(email: String, password: String, checkState: CheckState?, callback: ActionCompletion) {
        if (checkState == UncheckedState) {
            main.post { callback.onResult(false) }
            return
        }
        run(callback) { manager.registerWithEmail(email, password) == RegistrationSuccess }
    }

    override fun registerWith(provider: AuthProvider, checkState: CheckState?, callback: ActionCompletion) {
        if (checkState == UncheckedState) {
            main.post { callback.onResult(false) }
            return
        }
        loginWith(provider, callback)
    }

    override fun requestMagicLink(email: String, origin: String, callback: ActionCompletion) =
        run(callback) { manager.requestMagicLink(email, origin) == MagicLinkSent }

    override fun requestOneTimeCode(email: String, callback: ActionCompletion) =
        run(callback) { manager.requestOneTimeCode(email) == OneTimeCodeRequestSuccess }

    override fun submitMagicLinkCode(code: String, callback: ActionCompletion) =
        run(callback) { manager.submitConnectionCode(code) == ConnectionCodeSuccess }

    override fun submitOneTimeCode(code: String, email: String, callback: ActionCompletion) =
        run(callback) { manager.submitOneTimeCode(email, code) == OneTimeCodeSubmitSuccess }

    override fun currentAuthProvider(): AuthMethod? = manager.value().authProvider

    override fun currentHolder(): AuthMethod? = manager.value().authProvider

    override val currentAccessToken: String?
        get() = manager.tokenStore.readToken()?.accessToken

    override fun addListener(listener: AccountDelegateListener) {
        val stateListener = UserStateListener { main.post { listener.onChanged() } }
        synchronized(delegateListeners) { delegateListeners[listener] = stateListener }
        manager.addListener(stateListener)
    }

    override fun removeListener(listener: AccountDelegateListener) {
        synchronized(delegateListeners) { delegateListeners.remove(listener) }?.let { manager.removeListener(it) }
    }
}

/** The account's own sign-in (email), whose password can be reset; the typed email is used as it is. */
class EmailLoginProvider(override val client: PasswordResetClient) : LoginProvider("EMAIL"), LoginFlowState {
    override val emailLookup = FetchEmailProvider { it.trim() }
}

/**
 * The account state as AccountRepository reads it: guest until the server knows the user,
 * anonymous while the user has no sign-in method, else signed in with the user id and email. The
 * account server keeps no purchases: only the Google store's purchases (billing kit) list features.
 */
class AccountKitStore(val manager: AccountAuthManager, private val application: Application) : AccountStore {
    override fun snapshot(): AccountStatusSnapshot {
        val state = manager.value()
        val userId = state.identity.remoteId
        return AccountStatusSnapshot(
            when {
                userId == null -> GuestStatus
                state.authProvider == NoAuthMethod -> AnonymousStatus
                else -> SignedInStatus(SignedInAccount(userId, manager.userStore.loadUserState().emailInfo?.email))
            },
        )
    }

    /** The Google store's features come from the billing kit's purchases. */
    override fun features(): List<FeatureEntry> = com.ralvalor.sdk.billingkit.BillingKit.features()

    override fun appleFeatures(): List<FeatureEntry> = emptyList()

    override fun webFeatures(): List<FeatureEntry> = emptyList()

    /** [listener] runs after each account change and each change of the store's purchases. */
    override fun addListener(listener: Runnable) {
        manager.addListener(UserStateListener { listener.run() })
        com.ralvalor.sdk.billingkit.BillingKit.addPurchaseListener(application, listener)
    }
}

/**
 * Builds the account kit for the application. The account server's base URL is the setting
 * "stems.account.baseUrl" (a system property), else the kit's server (AppleSignInActivity's host).
 */
object AccountKit {
    @Volatile
    @JvmField
    var flow: AccountLoginFlow? = null

    /** Starts the kit of this application (its context follows this application's activities); its events go to [logger]. */
    @JvmStatic
    fun start(application: Application, logger: AnalyticsLogger): AccountLoginFlow = flow?.takeIf { it.context.application === application }
        ?: synchronized(this) { flow?.takeIf { it.context.application === application } ?: create(application, logger).also { flow = it } }

    /** The kit that this application started. */
    @JvmStatic
    fun get(application: Application): AccountLoginFlow =
        flow?.takeIf { it.context.application === application } ?: throw IllegalStateException("The account kit starts with the application")

    private fun create(application: Application, logger: AnalyticsLogger): AccountLoginFlow {
        val baseUrl = System.getProperty("stems.account.baseUrl", "https://authorization.example")
        val environment = AccountKitEnvironment(AppConfig.load(application), baseUrl)
        val context = AccountKitContext(application, environment)
        val userStore = TaggedHolder(LazyValue { application.getSharedPreferences("account2kit", 0) })
        val tokenStore = LedgerMigrationV1(LazyPreferences(application, "account2kit"))
        val api = AccountApi(ApiClientImpl(baseUrl) { tokenStore.readToken()?.accessToken }, environment)
        val service: () -> Any? = { api }
        val manager = AccountAuthManager(
            InitializationQueue(Executors.newSingleThreadExecutor()), userStore, tokenStore, context,
            service, service, service, service, service, service, service, service, service, service, service,
            service, service, service, service, AccountEventLogger(OperationEventLogger(logger)),
        )
        com.ralvalor.sdk.appkits.authentication.apple.AppleSignInHelper.config =
            com.ralvalor.sdk.appkits.authentication.apple.AppleSignInConfig(
                com.ralvalor.sdk.appkits.authentication.apple.AppleSignInConfig.Environment(baseUrl),
            )
        return AccountLoginFlow(manager, context, api)
    }
}

/** The purchases the dynamic screens start. */
interface AuthService {
    fun purchase(activity: Activity, productId: String, isSubscription: Boolean, scopedEvent: Any?, callback: ActionCompletion)
    fun offerPremium(callback: ActionCompletion)
}

/** The store's details of an in-app product, when the store has them. */
interface InAppProductDetailsProvider {
    fun getInAppProductDetails(productId: InAppProductId): InAppProductDetails?
}
