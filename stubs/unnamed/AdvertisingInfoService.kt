package unnamed

import android.os.IBinder
import android.os.Parcel

// Stand-in for the social SDK's client of the advertising-id service binder: transaction 1 reads
// the id, transaction 2 whether tracking is limited.
class AdvertisingInfoService(private val binder: IBinder) {
    fun advertiserId(): String? = call(1) { it.readString() }

    fun isLimitAdTrackingEnabled(): Boolean = call(2) { it.readInt() != 0 }

    private fun <T> call(code: Int, read: (Parcel) -> T): T {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
            if (code == 2) data.writeInt(1)
            binder.transact(code, data, reply, 0)
            reply.readException()
            return read(reply)
        } finally {
            reply.recycle()
            data.recycle()
        }
    }
}
