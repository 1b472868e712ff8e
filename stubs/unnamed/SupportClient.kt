// Stand-in for the support service's client (the support server is not rebuilt): it keeps the
// support ids the app hands it in the log, where a support request can quote them.
package unnamed

import android.util.Log

class SupportClient {
    val supportIds = ArrayList<String>()

    fun registerSupportId(supportId: String) {
        synchronized(supportIds) { supportIds.add(supportId) }
        Log.i("SupportClient", "support_id $supportId")
    }
}
