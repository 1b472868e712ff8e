package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.Executor
import org.json.JSONArray
import org.json.JSONObject

/*
 * The account kit's plumbing that AccountAuthManager calls: its settings, its HTTP calls to the
 * account server and their parsers, and the activity-result hookup of the Apple sign-in.
 */

/** The account kit's settings: the app config and the account server's base URL. */
class AccountKitEnvironment(@JvmField val appConfig: AppConfig, @JvmField val baseUrl: String) {
    companion object {
        @JvmStatic
        fun deviceLanguage(): String = Locale.getDefault().toLanguageTag()
    }
}

/**
 * What the Apple sign-in needs from the app: the resumed activity (kept by the lifecycle
 * callbacks), the application, the server's base URL and the environment.
 */
class AccountKitContext(
    @JvmField val application: Application,
    @JvmField val environment: AccountKitEnvironment,
) : Application.ActivityLifecycleCallbacks {
    @Volatile
    @JvmField
    var activityRef: WeakReference<Activity>? = null

    val baseUrl: String get() = environment.baseUrl

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (activityRef?.get() === activity) activityRef = null
    }
}

/** A client of the account server: its base URL, and the stored access token for authenticated calls. */
class ApiClientImpl(private val baseUrl: String, val accessToken: () -> String?) {
    fun baseUrl(): String = baseUrl
}

/** One account endpoint's service: the client and the environment. */
class AccountApi(@JvmField val client: ApiClientImpl, @JvmField val environment: AccountKitEnvironment)

typealias AuthApi = AccountApi
typealias LoginApi = AccountApi
typealias SessionApi = AccountApi
typealias StateApi = AccountApi
typealias SessionResponseParser = TaskDispatcher

sealed class ApiResult
class ApiSuccess(val status: StatusCode, val body: Any?) : ApiResult()
class ApiFailure(val status: StatusCode, val error: String, val message: String) : ApiResult()

object ApiCalls {
    /**
     * A 2xx answer goes to the parser; any other status becomes an ApiFailure with the status
     * code and the body's "error" and "message" fields. No answer at all is UNKNOWN.
     */
    @JvmStatic
    fun execute(client: Any, request: AccountRequest, parser: (Any?) -> Any?): ApiResult {
        val answer = try {
            request.execute()
        } catch (e: java.io.IOException) {
            return ApiFailure(StatusCode.UNKNOWN, "unknown", e.toString())
        }
        val status = StatusCode.values().firstOrNull { it.code == answer.code } ?: StatusCode.UNKNOWN
        if (answer.code !in 200..299) {
            val json = try { JSONObject(answer.body) } catch (e: Exception) { JSONObject() }
            return ApiFailure(status, json.optString("error", "unknown"), json.optString("message", answer.body))
        }
        return try {
            val source = object : TextRequest {
                override fun execute(): TextResponse = object : TextResponse {
                    override fun body(): String = answer.body
                }
            }
            ApiSuccess(status, parser(source))
        } catch (e: Exception) {
            ApiFailure(StatusCode.UNKNOWN, "unknown", "Unreadable response: $e")
        }
    }

    /** Sends the stored access token as a bearer token, when there is one. */
    @JvmStatic
    fun executeAuthenticated(client: Any, request: AccountRequest, parser: (Any?) -> Any?): ApiResult {
        val token = (client as ApiClientImpl).accessToken()
        val signed = if (token == null) request else request.newBuilder().header("Authorization", "Bearer $token").build()
        return execute(client, signed, parser)
    }
}

private fun bodyOf(source: Any?): String = (source as TextRequest).execute().body()

private fun tokenOf(json: JSONObject) = TokenResponse(
    json.getString("user_id"),
    json.getString("access_token"),
    json.getString("refresh_token"),
    json.getLong("expiry"),
    json.getLong("expires_in"),
    json.getString("token_type"),
)

/** Kinds 12 (login) and 17 (register): tokens; 14: provider tokens or a conflict; 16: no body. */
typealias AccountResponseParser = ConverterFunction

/** A 2xx answer's body goes to the body parser; an answer without a body parses to Unit. */
object ResponseParsing {
    @JvmStatic
    fun parseJson(response: TextRequest, parser: (Any?) -> Any?): Any? = parser(response.execute())

    @JvmStatic
    fun parseEmpty(response: TextRequest): Any = Unit
}

/** Kind 14 (connection code): tokens; 16 (magic link sent): no body. */
class CodeResponseParser(val kind: Int) : (Any?) -> Any? {
    override fun invoke(source: Any?): Any? = if (kind == 16) Unit else tokenOf(JSONObject(bodyOf(source)))
}

/** Kind 12 (code sent): no body; 13 (code submitted): tokens. */
class OneTimeCodeResponseParser(val kind: Int) : (Any?) -> Any? {
    override fun invoke(source: Any?): Any? = if (kind == 12) Unit else tokenOf(JSONObject(bodyOf(source)))
}

/** GET /state: the user id, status, deletion countdown (kept as revision), email and providers. */
class StateResponseParser(val kind: Int, val api: AccountApi) : (Any?) -> Any? {
    override fun invoke(source: Any?): Any? {
        val json = JSONObject(bodyOf(source))
        val email = json.optJSONObject("email")?.let { StateResponse.Email(it.getString("address"), it.getBoolean("verified")) }
        val array = json.optJSONArray("providers") ?: JSONArray()
        val providers = (0 until array.length()).map {
            val p = array.getJSONObject(it)
            StateResponse.Provider(p.getLong("created_at"), p.getLong("last_used_at"), p.getString("provider_user_id"), p.getString("name"))
        }
        return StateResponse(json.getString("user_id"), json.getString("status"), json.optInt("deletion_count_down_days"), email, providers)
    }
}

object JsonBodyFactory {
    @JvmStatic
    fun build(fill: (JSONObject) -> Unit): HttpBody = BodyFactory.fromString(JSONObject().also(fill).toString(), ContentTypes.JSON)
}

private fun JSONObject.putDevice(api: AccountApi) {
    put("app_key", api.environment.appConfig.appKey)
    put("device_type", "android")
    put("device_language", AccountKitEnvironment.deviceLanguage())
    put("installation_id", api.environment.appConfig.installationId)
}

/** Kind 17: the cross-auth body, the partner token only. */
class TokenBodyBuilder(val kind: Int, val api: AccountApi, val token: String) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.putDevice(api)
        json.put("provider_token", token)
    }
}

/** Kind 24: email and password (login); 20: email and one-time code. */
class CredentialBodyBuilder(val kind: Int, val api: AccountApi, val email: String, val secret: String) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.putDevice(api)
        json.put("email", email)
        json.put(if (kind == 20) "code" else "password", secret)
    }
}

/** The registration body; a current (anonymous) access token is sent when there is one. */
class RegistrationBodyBuilder(val api: AccountApi, val email: String, val password: String, val accessToken: String?, val kind: Int) :
    (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.putDevice(api)
        json.put("email", email)
        json.put("password", password)
        if (accessToken != null) json.put("access_token", accessToken)
    }
}

/** Runs the account kit's start-up tasks one after another, off the caller's thread. */
class InitializationQueue(private val executor: Executor) {
    fun enqueue(task: Runnable) = executor.execute(task)
}

/** Kind 22: loads the stored user state, starts observing it and marks the manager initialized. */
class InitializationTask(val kind: Int, val manager: AccountAuthManager) : Runnable {
    override fun run() {
        val store = manager.userStore
        val state = store.loadUserState()
        @Suppress("UNCHECKED_CAST")
        val observers = store.secondary as ArrayList<Any?>
        synchronized(observers) { observers.add(manager.stateObserver) }
        synchronized(manager.lock) {
            manager.cachedState = manager.buildState(state)
            manager.initialized = true
            manager.lock.notifyAll()
        }
    }
}

