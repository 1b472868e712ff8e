package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** One registry of payload callbacks and its lock. */
class CallbackEntry {
    @JvmField
    val registry = Registry()

    class Registry {
        @JvmField
        val lock = Any()
        @JvmField
        val callbacks: Any = CopyOnWriteArrayList<PayloadCallback>()
    }
}
