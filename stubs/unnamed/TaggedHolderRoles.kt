// Stand-in for the renamed library internals that TaggedHolder's other kinds call (image loading
// fetch callbacks, the MPEG program-stream seeker, the ads SDK's mediation, signal and JS-engine
// callbacks, a dependency graph of providers, window insets): only the members it uses, with plain
// behaviour. Nothing in the program builds those kinds; kind 6 (the account user state) is real.
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.gms.ads.mediation.NativeAdMapper
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.Executor


// Image loading: a fetch and the decode job that waits for its data.
open class CacheStrategy {
    /** Data from the given source (an index) may be written to the disk cache. */
    open fun isCacheable(dataSource: Int): Boolean = false
}
class DecodeHelper(@JvmField val cacheStrategy: CacheStrategy)
class JobExecutors(@JvmField val primaryExecutor: Executor, @JvmField val alternateExecutor: Executor, @JvmField val useAlternate: Boolean)
open class DecodeTask(@JvmField val executors: JobExecutors) : Runnable {
    @JvmField var runReason: Int = 0
    @JvmField var failure: Exception? = null
    @JvmField var data: Any? = null
    /**
     * Here run does nothing, and each fetch callback only stores its error or data, so a later
     * failure replaces an earlier one. Glide's DecodeJob collects every error, then either goes on
     * decoding or tries the next generator, or reschedules itself when the callback comes on
     * another thread.
     */
    override fun run() {}
    open fun onFetchFailed(key: Any?, error: Exception, fetcher: TaskHandle, dataSource: Int) { failure = error }
    open fun onFetchReady(key: Any?, data: Any?, fetcher: TaskHandle, dataSource: Int, originalKey: Any?) { this.data = data }
}
class FetchGenerator(@JvmField val helper: DecodeHelper, @JvmField val callback: DecodeTask) {
    @JvmField var activeRequest: RequestConfig? = null
    @JvmField var originalKey: CacheKey? = null
    @JvmField var dataToCache: Any? = null
}

// Bundles handed to a target.
interface BundleTarget { fun receive(bundle: Bundle, callback: BundleCallback) }
open class BundleDispatcher { open fun dispatch(target: BundleTarget, bundle: Bundle, callback: BundleCallback) = target.receive(bundle, callback) }

// MPEG program-stream seeking.
class ParsableBuffer {
    @JvmField var data: ByteArray = ByteArray(0)
    @JvmField var position: Int = 0
    @JvmField var limit: Int = 0
    fun resetSize(size: Int) {
        if (data.size < size) data = ByteArray(size)
        position = 0
        limit = size
    }
    fun resetData(bytes: ByteArray, size: Int) {
        data = bytes
        position = 0
        limit = size
    }
    fun bytesLeft(): Int = limit - position
    /**
     * skip and setPosition move the position without checking its range. ExoPlayer's
     * ParsableByteArray throws IllegalArgumentException when the new position would fall outside 0
     * to limit.
     */
    fun skip(count: Int) { position += count }
    fun setPosition(value: Int) { position = value }
    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF
    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()
}
object ByteUtils {
    /** The big-endian int at the offset. */
    @JvmStatic
    fun readInt(data: ByteArray, offset: Int): Int =
        (data[offset].toInt() and 0xFF shl 24) or (data[offset + 1].toInt() and 0xFF shl 16) or
            (data[offset + 2].toInt() and 0xFF shl 8) or (data[offset + 3].toInt() and 0xFF)
}
object ScrReader {
    /** The 33-bit system clock reference base of an MPEG-2 pack header, or -9223372036854775807 when absent. */
    @JvmStatic
    fun read(buffer: ParsableBuffer): Long {
        if (buffer.bytesLeft() < 9) return -9223372036854775807L
        val p = buffer.position
        val b = IntArray(6) { buffer.data[p + it].toInt() and 0xFF }
        if (b[0] and 0xC4 != 0x44 || b[2] and 0x04 != 0x04 || b[4] and 0x04 != 0x04 || b[5] and 0x01 != 0x01) {
            return -9223372036854775807L
        }
        return ((b[0].toLong() and 0x38) shr 3 shl 30) or ((b[0].toLong() and 0x03) shl 28) or (b[1].toLong() shl 20) or
            ((b[2].toLong() and 0xF8) shr 3 shl 15) or ((b[2].toLong() and 0x03) shl 13) or (b[3].toLong() shl 5) or (b[4].toLong() shr 3)
    }
}
/** Converts 90 kHz clock values to microseconds. */
open class TimestampMapper { open fun adjust(value: Long): Long = value * 1_000_000L / 90_000L }
object ByteArrays { @JvmField val EMPTY = ByteArray(0) }

// A dependency graph's providers.
class DefaultConfig
class DefaultOptions
interface ServiceClient
class Scheduler { companion object { @JvmField val DEFAULT = Scheduler() } }
class ServiceModule(val config: DefaultConfig, val options: DefaultOptions, val scheduler: Scheduler, val client: ServiceClient, val provider: LazyProvider)
interface Store
class RepositoryStore(val repository: Repository, val store: Store)
class ConstantProvider private constructor(private val value: Any?) : LazyProvider {
    override fun get(): Any? = value
    companion object {
        @JvmStatic fun of(value: Any): ConstantProvider = ConstantProvider(value)
        @JvmStatic fun ofNullable(value: Any?): ConstantProvider = ConstantProvider(value)
    }
}
/** Asks the wrapped provider once and keeps its value. */
class CachingProvider private constructor(private val source: LazyProvider) : LazyProvider {
    private val value by lazy { source.get() }
    override fun get(): Any? = value
    companion object { @JvmStatic fun wrap(source: LazyProvider): CachingProvider = source as? CachingProvider ?: CachingProvider(source) }
}
object DefaultFactories { @JvmField val EMPTY: LazyProvider = ConstantProvider.ofNullable(null) }
class ParentComponent
class AdComponent(
    @JvmField val configProvider: CachingProvider,
    @JvmField val executorProvider: CachingProvider,
    @JvmField val appContextProvider: CachingProvider,
    @JvmField val versionInfo: ConstantProvider,
    @JvmField val parent: ParentComponent,
    @JvmField val loggerProvider: CachingProvider,
    @JvmField val schedulerProvider: CachingProvider,
)
/** A provider that builds a list of what its parts provide. */
open class PartsProvider(private vararg val parts: Any?) : LazyProvider {
    override fun get(): Any? = parts.map { (it as? LazyProvider)?.get() ?: it }
}
class SignalSourceFactory(context: ConstantProvider, config: CachingProvider, executor: CachingProvider, kind: Int) : PartsProvider(context, config, executor, kind)
class ConfigFactory(config: CachingProvider, kind: Int) : PartsProvider(config, kind)
class SignalCollectorFactory(a: ConstantProvider, b: CachingProvider, c: ConstantProvider, d: SignalSourceFactory, e: CachingProvider, f: CachingProvider) : PartsProvider(a, b, c, d, e, f)
class SignalProviderFactory(a: CachingProvider, b: CachingProvider, c: CachingProvider, kind: Int) : PartsProvider(a, b, c, kind)
class AdLoaderFactory(a: ConstantProvider, b: CachingProvider, c: ConstantProvider, d: CachingProvider, e: CachingProvider, f: ParentComponent, g: CachingProvider, h: CachingProvider) :
    PartsProvider(a, b, c, d, e, f, g, h)

// Connections and futures.
class ConnectionClient { @JvmField val lock = Any() }
class EngineFuture : ResultFuture()
class EngineReference { @JvmField var released = false; fun release() { released = true } }

// Ads mediation adapters.
class AdapterException(cause: Throwable) : Exception(cause)
class WrappedObject(@JvmField val value: Any?)
interface InitializableAdapter { fun initialize(context: WrappedObject) }
class AdapterWrapper(@JvmField val adapter: InitializableAdapter) {
    @JvmField var flag = false
    fun setFlag(value: Boolean) { flag = value }
}
class AdapterHolder(@JvmField val delegate: Any?)
class TaskRegistry { @JvmField val pendingTasks: MutableCollection<Any?> = HashSet() }
class MediationAdapterHolder(@JvmField val adapter: Any) { @JvmField var nativeAdMapper: NativeAdMapper? = null }
interface MediationAdListener {
    fun onAdFailedToLoadWithError(error: Any?)
    fun onAdFailedToLoadWithMessage(code: Int, message: String?)
    fun onAdFailedToLoad(code: Int)
    fun onAdLoaded()
}
interface NativeAdListener {
    fun onLoadFailed(error: Any?)
    fun onLoadFailedWithMessage(message: String)
    fun onAdMapperLoaded(mapper: NativeMapperAdapter)
}
class NativeMapperAdapter(@JvmField val mapper: NativeAdMapper)
class AdCallbackHolder(@JvmField val kind: Int, @JvmField val listener: MediationAdListener)
class AdCallbackBridge(@JvmField val kind: Int, @JvmField val listener: MediationAdListener)
class Obu(@JvmField val type: Int, @JvmField val payload: ByteBuffer)
class HeaderParseException(message: String?) : Exception(message)

// Window insets.
object ViewInsetsHelper {
    /** Without a platform insets object to convert, the view keeps the insets as given. */
    @JvmStatic fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper = insets
    /**
     * The view is ignored and the insets come back unchanged. AndroidX's ViewCompat hands them to
     * the view's own dispatch, whose listeners may consume or replace them.
     */
    @JvmStatic fun dispatchApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper = insets
}

// Ads signals and the JS engine.
class AdFlag(@JvmField val name: String, @JvmField val defaultValue: Any)
object AdFlags {
    @JvmField val OMID_NATIVE_DISPLAY_EXP = AdFlag("gads:omid_native_display_exp", false)
    @JvmField val PASS_REQUEST_TO_CALLBACK = AdFlag("gads:pass_request_to_callback", false)
    @JvmField val RECORD_BINDER_CALL_START = AdFlag("gads:record_binder_call_start", false)
    @JvmField val ENABLE_FILL_FLAG = AdFlag("gads:enable_fill_flag", 0)
    @JvmField val FLAG_MEDIATION_EMPTY = AdFlag("gads:flag_mediation_empty", 0)
}
class SystemClockWrapper
class SignalRequest(@JvmField val extras: Bundle?)
interface SignalResponseCallback {
    fun onError(error: Any?)
    fun onResultWithRequest(descriptor: ParcelFileDescriptor, request: SignalRequest)
    fun onResult(descriptor: ParcelFileDescriptor)
}
class SignalQueue {
    @JvmField var current: Any? = null
    @JvmField val pending: ArrayDeque<Any?> = ArrayDeque()
    @JvmField var state: Int = 0
    /** Takes the next pending request as the current one. */
    fun processNext() {
        if (current == null) current = pending.pollFirst()
    }
}
interface TaskReporter { fun submit(result: TaskResult) }
interface RenderedAd
interface NativeViewBinder { fun bind(ad: RenderedAd, view: View) }
interface MessageHandler
interface JsEngine { fun addHandler(name: String, handler: MessageHandler) }
class CallbackHolder(@JvmField val callback: Any?)
class JsResult(@JvmField val value: String?)
interface JsCallbackInterface
open class BaseBinderProxy {
    @JvmField val sent = ArrayList<Pair<Int, Parcel>>()
    fun obtainParcel(): Parcel = Parcel.obtain()
    /**
     * The code and parcel are only added to sent, and no binder exists to carry them. A binder
     * proxy passes the parcel to IBinder.transact instead.
     */
    fun transact(code: Int, parcel: Parcel) { sent.add(code to parcel) }
}
open class JsCallbackProxy : BaseBinderProxy(), JsCallbackInterface
object ParcelHelper {
    @JvmStatic fun writeValue(parcel: Parcel, result: JsResult) = parcel.writeString(result.value)
    /** Writes the value's binder (none for a value that is no binder interface). */
    @JvmStatic fun writeStrongInterface(parcel: Parcel, value: Any?) = parcel.writeStrongBinder((value as? android.os.IInterface)?.asBinder())
}
class InflateException2(message: String, @JvmField val code: Int) : Exception(message)

// Constructors' arguments.
class ClientSession
object ArgumentChecks { @JvmStatic fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("null reference") }
class MeasurementListener(@JvmField val kind: Int, @JvmField val owner: Any)
class DatabaseHelper(@JvmField val database: WorkDatabase_Impl, @JvmField val version: Int)
