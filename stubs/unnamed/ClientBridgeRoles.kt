// Stand-in for the renamed library internals that ClientBridge's other kinds call (the ads SDK's
// player, rewarded-video and client-callback plumbing, a flag store, protobuf encoding, a player's
// event flags and listener list, a target-matching rule): only the members it uses, with plain
// behaviour. Nothing in the program builds those kinds; kind 14 (the app-set id client, see
// AppSetIdService.kt) and the AES-CMAC kind are real.
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.util.SparseBooleanArray
import android.webkit.WebView

// Two typed slots built by the no-argument kind.
class TypedState(@JvmField val kind: Int)
class TypedHandler(@JvmField val kind: Int, @JvmField val state: Any?)

// Named flags with their default value and the store they are written to.
open class FlagSetting(@JvmField val name: String, @JvmField val store: FlagStore?, @JvmField val defaultValue: Any?)
class BooleanFlagValue(name: String, store: FlagStore?, defaultValue: Boolean) : FlagSetting(name, store, defaultValue)
class LongFlagValue(name: String, store: FlagStore?, defaultValue: Long) : FlagSetting(name, store, defaultValue)
class StringFlagValue(name: String, store: FlagStore?, defaultValue: String?) : FlagSetting(name, store, defaultValue)
class FlagFactory(@JvmField val store: FlagStore?) {
    fun createBooleanFlag(name: String, defaultValue: Boolean) = BooleanFlagValue(name, store, defaultValue)
}

// A client's binder callback: each call is one one-way transaction on the remote binder.
open class RemoteProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String) {
    fun obtainParcel(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    @Throws(RemoteException::class)
    fun transact(code: Int, data: Parcel) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
class ClientCallbackProxy(remote: IBinder) : RemoteProxy(remote, "com.google.android.gms.ads.internal.request.IClientCallback")
class CallbackRequest
class ResponseParcel(@JvmField val body: String?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(body)
}
object ParcelWriter {
    /** A presence flag, then the value: a Parcelable writes itself, anything else as a value. */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Any?) {
        if (value == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        if (value is Parcelable) value.writeToParcel(parcel, 0) else parcel.writeValue(value)
    }
}

// Rewarded ads (ads are not rebuilt).
class AdRequestSource
interface RewardedVideoDelegate { fun showVideo() }
class RewardedAdapter(@JvmField val delegate: RewardedVideoDelegate) { var immersiveMode = false }
class RewardedAdapterHolder(@JvmField val adapter: Any?)
class PartnerInfo(@JvmField val name: String, @JvmField val version: String)
class WebViewSession(@JvmField val partner: PartnerInfo, @JvmField val webView: WebView)

// Protobuf messages and their enum values.
interface ProtoEnumValue
object MessageCodec {
    @JvmStatic
    fun encode(message: ProtoMessage): ByteArray = message.toByteArray()
}

// A player's event flags, its listeners and their handlers.
class EventFlags(@JvmField val flags: SparseBooleanArray)
class EventInfo(@JvmField val eventType: Int)
interface DispatchListener
class ListenerAndHandler(@JvmField val listener: DispatchListener, @JvmField val handler: Handler)
object PlatformInfo {
    @JvmField val LABEL: String = Build.MANUFACTURER + " " + Build.MODEL
}
class SnapshotEntry(@JvmField val key: String, @JvmField val value: Any?)
class EntrySnapshot(@JvmField val primary: List<*>, @JvmField val secondary: List<*>)

// A call retried through a fallback client.
class StatusException(statusCode: Int) : Exception("Status code $statusCode") {
    class Status(@JvmField val statusCode: Int)
    @JvmField val status = Status(statusCode)
}
interface FallbackClient { fun request(request: Any?): Any? }
interface FallbackRequestBuilder { fun build(): Any? }

// Rules that target a named app at a minimum version.
class TargetInfo(@JvmField val name: String, @JvmField val version: Int)
open class MatchRule(@JvmField val target: String, @JvmField val minVersion: Int) {
    /** The target is installed when its package is known to the package manager. */
    open fun isApplicable(context: Context, info: TargetInfo, strict: Boolean): Boolean = try {
        context.packageManager.getPackageInfo(TargetNames.resolve(info), 0)
        true
    } catch (e: Exception) {
        !strict
    }
    open fun isSupported(info: TargetInfo): Boolean = info.version >= minVersion
}
object TargetNames {
    /** Package names by target name, for targets known under another name. */
    @JvmField val CACHE = HashMap<String, String>()
    @JvmStatic
    fun resolve(info: TargetInfo): String = CACHE[info.name] ?: info.name
}

/** Whether an algorithm may run: FIPS-only mode is off on this host, so every level may. */
object FipsSupport {
    @JvmField var fipsOnly = false
    @JvmStatic
    fun isCompatible(level: Int): Boolean = !fipsOnly || level == 0
}
