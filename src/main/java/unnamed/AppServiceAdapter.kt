/*
 * Bundles many small callbacks behind one adapter class with no instance fields: most interface
 * methods return fixed values, fresh state holders or do nothing, while a few hold real logic. The
 * companion's isSensitiveUserData classifies a TextView by input type, a Luhn card check and an
 * e-mail pattern, and routes every failure through CrashShield so a fault yields false instead of
 * crashing. forJavaName and register share the static CipherSuite.INSTANCES map. Other paths parse
 * crash-reporting settings JSON, swap inflated views, fetch installation identifiers, and compute
 * window bounds by unwrapping a Context to an Activity, InputMethodService or Application.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.tasks.Task
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.Executor
import kotlin.jvm.functions.Function0
import kotlin.text.Regex
import kotlinx.coroutines.asCoroutineDispatcher
import org.json.JSONException
import org.json.JSONObject

/**
 * With no fields, every instance behaves the same and shares state only through the static
 * registries it touches; it can also serve as a CoroutineContext key for ScopedElement.
 */
class AppServiceAdapter : DispatcherFactory, SettingsParser, SampleSource, TrackSink, TagLogger,
    PreviewState, InitializationStatus, SuccessHandler, StatusModel, HostLifecycleCallbacks, LayoutViewFactory,
    WindowMetricsProvider, UriLoaderFactory, BillingGateway, kotlin.coroutines.CoroutineContext.Key<ScopedElement> {

    companion object {
        /**
         * INSTANCE is the object whose presence in CrashShield.crashingObjects turns off the
         * individual sensitivity checks; the other named instances are separate objects of the
         * same class.
         */
        @JvmField
        val INSTANCE = AppServiceAdapter()

        @JvmField
        val SHARED_CHECKS = Checks(16)

        @JvmField
        val DEFAULT = AppServiceAdapter()

        @JvmField
        val EMPTY = AppServiceAdapter()

        @JvmField
        val NO_OP = AppServiceAdapter()

        @JvmField
        val STUB = AppServiceAdapter()

        @JvmField
        val PLACEHOLDER = AppServiceAdapter()

        @JvmField
        val PREVIEW = AppServiceAdapter()

        @JvmField
        val validatorInstance = AppServiceAdapter()

        /**
         * Always creates a new CipherSuite and stores it under javaName, replacing any earlier
         * entry; unlike forJavaName it takes no lock and does no TLS_/SSL_ alias lookup.
         */
        @JvmStatic
        fun register(owner: AppServiceAdapter, javaName: String): CipherSuite {
            val cipherSuite = CipherSuite(javaName)
            CipherSuite.INSTANCES[javaName] = cipherSuite
            return cipherSuite
        }

        /**
         * Returns true at the first matching category, in this order: password, card number,
         * person name, postal address, phone, then e-mail. Each check runs only while INSTANCE is
         * not in crashingObjects and turns its own throwable into false, so one failing check does
         * not stop the later ones; a null or non-TextView view yields false.
         */
        @JvmStatic
        fun isSensitiveUserData(view: View?): Boolean {
            val utils = INSTANCE
            // If the class itself is listed as crashing, every check is skipped; the outer catch
            // reports the class, not INSTANCE, to handleThrowable.
            if (CrashShield.crashingObjects.contains(AppServiceAdapter::class.java)) {
                return false
            }
            try {
                if (view !is TextView) {
                    return false
                }
                // Password input type (128) or a password transformation
                val isPassword = if (!CrashShield.crashingObjects.contains(utils)) {
                    try {
                        view.inputType == 128 || view.transformationMethod is PasswordTransformationMethod
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(utils, e)
                        false
                    }
                } else {
                    false
                }
                // isCreditCard repeats the crashingObjects check against the same INSTANCE.
                if (isPassword || utils.isCreditCard(view)) {
                    return true
                }
                // Person name input type
                if (!CrashShield.crashingObjects.contains(utils)) {
                    try {
                        if (view.inputType == 96) {
                            return true
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(utils, e)
                    }
                }
                // Postal address input type
                if (!CrashShield.crashingObjects.contains(utils)) {
                    try {
                        if (view.inputType == 112) {
                            return true
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(utils, e)
                    }
                }
                // Phone input type
                if (!CrashShield.crashingObjects.contains(utils)) {
                    try {
                        if (view.inputType == 3) {
                            return true
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(utils, e)
                    }
                }
                // E-mail input type or text that looks like an e-mail address
                val isEmail = if (!CrashShield.crashingObjects.contains(utils)) {
                    try {
                        if (view.inputType == 32) {
                            true
                        } else {
                            // A view whose input type is not e-mail still counts if its whole text
                            // matches Patterns.EMAIL_ADDRESS; null or empty text does not.
                            val text = ViewTextUtils.getTextOfView(view)
                            if (!text.isNullOrEmpty()) {
                                Patterns.EMAIL_ADDRESS.matcher(text).matches()
                            } else {
                                false
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(utils, e)
                        false
                    }
                } else {
                    false
                }
                return isEmail
            } catch (e: Throwable) {
                CrashShield.handleThrowable(AppServiceAdapter::class.java, e)
                return false
            }
        }
    }

    /**
     * Synchronized on this adapter instance. When no registry entry exists for the current process
     * key, a new default config is built on each call and is not cached.
     */
    @Synchronized
    fun getCurrentConfig(): ProcessConfig {
        val entry = ConfigRegistry.find(ProcessKeys.current())
        if (entry == null) {
            return ProcessConfig.DEFAULT_BUILDER.build()
        }
        return entry.config
    }

    override fun expectNothing() {}

    /**
     * The adapter keeps no state, so each of these getters goes back to StateFactory or a
     * constructor on every call, and a value written to a returned holder is not kept by the
     * adapter.
     */
    override fun getStatusMessage(): Text<*> = StateFactory.mutableStateOf(LoadingState("Processing..."))

    override fun getTitle(): Text<*> = StateFactory.mutableStateOf("Title")

    override fun getHalfProgress(): Text<*> = ObservableState(0.5f)

    override fun hasPermission(): ObservableState<*> = StateFactory.mutableStateOf(false)

    override fun getDefaultTime(): ObservableState<*> = StateFactory.mutableStateOf("00:00:00")

    override fun onCrashlyticsRequested(function: Function0<kotlin.Unit>?, function2: Function0<kotlin.Unit>?) {
    }

    override fun onPositive(): ObservableState<*> = StateFactory.mutableStateOf(true)
    override fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }
    override fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun executorList(executor: Executor): List<ExecutorWrapper> = Collections.singletonList(ExecutorWrapper(executor))
    fun emptyList(): List<ExecutorWrapper> = Collections.emptyList()

    /**
     * Ignores the activity, code, flag and params and reports failure to the callback immediately.
     */
    override fun handleFailure(initParams: Activity?, appSystemErrorCode: String, param: Boolean, applicationParams: RequestParams?, t: FailureCallback) {
        t.failed()
    }

    override fun schedule(taskName: Function0<kotlin.Unit>?) {
    }

    override fun getDelay(expireTime: Long): Int = 0

    /**
     * Fetches the token first and the installation id second, one await after the other. Each step
     * fails on its own: an exception, including a failed cast to Installations, is logged and
     * replaced by an empty string, while the other value is still returned.
     */
    suspend fun buildSessionDetails(firebaseInstallations: InstallationsApi): InstallationIds {
        val token = try {
            val task = (firebaseInstallations as Installations).getToken()
            (task.await() as InstallationToken).token
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting authentication token.", e)
            ""
        }
        // A null id also becomes an empty string.
        val fid = try {
            (firebaseInstallations as Installations).getId().await() as String? ?: ""
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting Firebase installation id .", e)
            ""
        }
        return InstallationIds(fid, token)
    }

    /**
     * A non-null result that is not a Void fails the cast with ClassCastException; otherwise the
     * returned task is already complete with TRUE.
     */
    override fun onSuccess(result: Any?): Task<*> {
        result as Void?
        return TaskUtils.forResult(java.lang.Boolean.TRUE)
    }

    /**
     * Looks up the Executor bound with the Background qualifier; the cast fails if that binding
     * holds anything else.
     */
    override fun create(container: DependencyContainer): Any {
        val executor = container.get(QualifiedType(Background::class.java, Executor::class.java))
        return (executor as Executor).asCoroutineDispatcher()
    }

    /**
     * Missing keys fall back to defaults: a 3600 s cache, 10.0 uploads per minute, a backoff base
     * of 1.2 with 60 s steps, and 8 custom exception events. A missing features object still
     * throws JSONException from getJSONObject.
     */
    @Throws(JSONException::class)
    override fun buildFromJson(timeSource: TimeSource, json: JSONObject): SettingsData {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionSettings = if (json.has("session")) {
            val maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
            SessionSettings(maxCustomExceptionEvents, 4)
        } else {
            // Without a session object, the default comes from an empty JSONObject and gives 8;
            // both branches pass 4 as the second SessionSettings value.
            val maxCustomExceptionEvents = JSONObject().optInt("max_custom_exception_events", 8)
            SessionSettings(maxCustomExceptionEvents, 4)
        }
        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)
        val featureFlags = CrashFeatureFlags(collectReports, collectAnrs, collectBuildIds)
        // An explicit expires_at is used as given. Otherwise expiry is computed from now: for
        // example, cache_duration 3600 gives now plus 3,600,000 ms. The multiplication by 1000L is
        // done in Long, so large durations do not overflow Int.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }
        return SettingsData(
            expiresAt, sessionSettings, featureFlags, onDemandUploadRatePerMinute, onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    override fun isLoading(): ObservableState<*> = StateFactory.mutableStateOf(false)

    /**
     * Swaps views only for plain ImageView and TextView tags. The first srcCompat or app:tint
     * attribute yields an AppCompatImageView, and the first autoSizeTextType attribute yields an
     * AutoSizeTextView; returning null for everything else leaves creation to the caller's
     * inflater.
     */
    override fun createView(parent: View?, name: String, context: Context, attrs: AttributeSet, delegate: InflaterDelegate?): View? {
        if ("ImageView" == name) {
            val attributeCount = attrs.attributeCount
            for (i in 0 until attributeCount) {
                val attributeName = attrs.getAttributeName(i)
                if ("srcCompat" == attributeName || "app:tint" == attributeName) {
                    return AppCompatImageView(context)
                }
            }
        } else if ("TextView" == name) {
            val attributeCount = attrs.attributeCount
            for (i in 0 until attributeCount) {
                if ("autoSizeTextType" == attrs.getAttributeName(i)) {
                    return AutoSizeTextView(context, null)
                }
            }
        }
        return null
    }

    override fun onDismissed() {}

    override fun getLevels(): StateList = StateList(listOf(0.1f, 0.5f, 0.8f, 0.0f))

    // Always reports the end of the stream
    override fun readData(formatHolder: FormatHolder?, buffer: SampleBuffer, readFlags: Int): Int {
        buffer.flags = 4
        return -4
    }

    override fun onRegistryReady(registry: LoaderRegistry) {
        registry.finish()
    }

    override fun onSeekMap(seekInfo: SeekInfo?) {}

    override fun onEvent(event: UiEvent?) {}

    /**
     * On a miss, TLS_X is retried as SSL_X and the reverse. The found or newly created suite is
     * then stored under the requested name, so later lookups hit directly and both names share one
     * object.
     */
    @Synchronized
    fun forJavaName(javaName: String): CipherSuite {
        val instances = CipherSuite.INSTANCES
        var cipherSuite = instances[javaName]
        if (cipherSuite == null) {
            // The same suite may be known under the other protocol prefix
            val alternateName = if (javaName.startsWith("TLS_")) {
                "SSL_" + javaName.substring(4)
            } else if (javaName.startsWith("SSL_")) {
                "TLS_" + javaName.substring(4)
            } else {
                // A name with neither prefix is looked up again unchanged, misses again, and leads
                // to a new suite.
                javaName
            }
            cipherSuite = instances[alternateName]
            if (cipherSuite == null) {
                cipherSuite = CipherSuite(javaName)
            }
            instances[javaName] = cipherSuite
        }
        return cipherSuite
    }

    /**
     * Fills the caller's rect with the full display size from the view's resources, always at
     * origin 0,0, rather than the view's own bounds.
     */
    fun getDisplayBounds(rect: Rect, view: View) {
        val displayMetrics: DisplayMetrics = view.resources.displayMetrics
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    /**
     * Strips all whitespace, then accepts only 12 to 19 characters that are all digits and pass
     * the Luhn check; any non-digit, such as a dash, returns false. A throwable is reported to
     * CrashShield with this object and gives false.
     */
    fun isCreditCard(view: TextView): Boolean {
        if (CrashShield.crashingObjects.contains(this)) {
            return false
        }
        try {
            val text = ViewTextUtils.getTextOfView(view)
            val digits = Regex("\\s").replace(text, "")
            val length = digits.length
            // Luhn checksum over card numbers of 12 to 19 digits
            if (length >= 12 && length <= 19) {
                var sum = 0
                var doubleDigit = false
                for (index in length - 1 downTo 0) {
                    val c = digits[index]
                    if (!Character.isDigit(c)) {
                        return false
                    }
                    // Worked example: 4111 1111 1111 1111 has 16 digits. From the right, the
                    // undoubled digits sum to 8 and the doubled ones to 7×2 + 8 = 22, for a total
                    // of 30, so it passes. A doubled 8 gives 16, which is reduced to 16 % 10 + 1 =
                    // 7.
                    var digit = c.digitToInt()
                    if (doubleDigit) {
                        digit *= 2
                        if (digit > 9) {
                            digit = digit % 10 + 1
                        }
                    }
                    sum += digit
                    doubleDigit = !doubleDigit
                }
                if (sum % 10 == 0) {
                    return true
                }
            }
            return false
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            return false
        }
    }

    fun onRangeChanged(target: RangeTarget?, start: Int, count: Int) {}

    override fun onConfirm(action: Function0<kotlin.Unit>?) {}

    override fun getState(): ObservableState<*> = StateFactory.mutableStateOf(IdleState)

    override fun clear() {}

    override fun isEnabled(): Text<*> = StateFactory.mutableStateOf(false)

    override fun getError(): ObservableState<*> = StateFactory.mutableStateOf(null)

    override fun getProductDetails(query: ProductQuery): ProductDetailsResult =
        BillingServices.INSTANCE.billingClient.getInAppProductDetails(query)

    override fun onStarted(host: LifecycleHost?) {}

    override fun cancel() {}

    /**
     * Asks the registry for a Uri to ParcelFileDescriptor loader and wraps it in a
     * DelegatingLoader.
     */
    override fun build(registry: LoaderRegistry): ModelLoader =
        DelegatingLoader(registry.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)

    override fun getSelection(): ObservableState<*> = StateFactory.mutableStateOf(null)

    override fun reset() {}

    /**
     * Works only when the source's delegate is a TimestampTable; any other delegate throws
     * ClassCastException.
     */
    override fun getTimestamp(source: IndexedSource, index: Int): Long = (source.delegate as TimestampTable).timestampAt(index)

    override fun logException(tag: String, message: String, e: Exception) {
        Log.e(tag, message, e)
    }

    /**
     * Every requested track gets its own DiscardingTrackOutput, whatever the id and type.
     */
    override fun track(id: Int, type: Int): TrackOutput = DiscardingTrackOutput()

    override fun onInvalidExtra() {
        Log.w("PageContainerActivity", "onCreate with invalid extra. Could be a JVM restoration")
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet, delegate: InflaterDelegate?): View? =
        createView(null, name, context, attrs, delegate)

    override fun isSupported(): Boolean = true

    override fun refresh() {}

    override fun onStopped(host: LifecycleHost?) {}

    override fun getElapsedTime(): ObservableState<*> = ObservableState(0L)

    @Throws(
        ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class,
        NoSuchFieldException::class, NoSuchMethodException::class, InvocationTargetException::class
    )
    /**
     * An Activity gets bounds from a calculator chosen by SDK level (30, 29, 28 or older). An
     * InputMethodService or Application instead gets the real size of the default display, with
     * density read from the original context. Any other context goes to Checks.failArgument, and
     * null is returned if that call does not throw.
     */
    override fun computeWindowMetrics(context: Context, densityProvider: DensityProvider): WindowMetrics? {
        // Unwrap to the nearest Activity or InputMethodService
        var uiContext: Context = context
        // Follows baseContext links until it finds an Activity or InputMethodService. Reaching a
        // non-wrapper resets to the original context: an Application wraps a base that is not a
        // ContextWrapper, so the walk falls back to the Application itself, which the later check
        // accepts.
        while (true) {
            if (uiContext !is ContextWrapper) {
                uiContext = context
                break
            }
            if (uiContext is Activity || uiContext is InputMethodService) {
                break
            }
            // A null base ends the walk at the current wrapper.
            if (uiContext.baseContext == null) {
                break
            }
            uiContext = uiContext.baseContext
        }
        if (uiContext is Activity) {
            val sdk = Build.VERSION.SDK_INT
            val calculator = if (sdk >= 30) {
                BoundsCalculatorApi30.INSTANCE
            } else if (sdk >= 29) {
                BoundsCalculatorApi29.INSTANCE
            } else if (sdk >= 28) {
                BoundsCalculatorApi28.INSTANCE
            } else {
                BoundsCalculatorLegacy.INSTANCE
            }
            val rect = calculator.computeBounds(uiContext)
            val bounds = WindowBounds(rect)
            val density = densityProvider.getDensity(uiContext)
            return WindowMetrics(bounds, density)
        }
        // Both the window service and the density below use the original context, not uiContext.
        if (uiContext !is InputMethodService && uiContext !is Application) {
            Checks.failArgument("Must provide a UiContext or Application Context")
            return null
        }
        val systemService = context.getSystemService("window")
        val defaultDisplay: Display = (systemService as WindowManager).defaultDisplay
        val point = Point()
        // getRealSize includes system decoration areas, so this is the full display rather than an
        // app window.
        defaultDisplay.getRealSize(point)
        val rect = Rect(0, 0, point.x, point.y)
        val density = densityProvider.getDensity(context)
        return WindowMetrics(rect, density)
    }

    override fun isVisible(): ObservableState<*> = StateFactory.mutableStateOf(false)

    override fun isExpanded(): ObservableState<*> = StateFactory.mutableStateOf(false)

    override fun retry() {}

    override fun getInitializationState(): InitStatus = InitStatus.INITIALIZED_SUCCEEDED

    override fun release() {}

    override fun zzv() {}
}
