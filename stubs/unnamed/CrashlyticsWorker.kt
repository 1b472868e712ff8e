package unnamed

import android.content.Context

// Stand-in for the crash reporter's entry object: its core holds the context and the metadata.
class CrashlyticsWorker(context: Context?) {
    @JvmField
    val core = Core(context)

    class Core(@JvmField val context: Context?) {
        @JvmField
        val metadata = Metadata()
    }

    class Metadata {
        @JvmField
        val customKeys: Any = CustomKeyStore()
    }
}
