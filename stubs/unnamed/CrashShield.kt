package unnamed

import java.util.Collections
import java.util.WeakHashMap

// Stand-in for the social SDK's crash shield: an object (or class) whose code has thrown is marked,
// and guarded code skips marked objects from then on.
object CrashShield {
    @JvmField
    val crashingObjects: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    /** The same set, under the name that the error reporters read. */
    @JvmField
    val disabledClasses: MutableSet<Any> = crashingObjects

    @JvmStatic
    fun handleThrowable(target: Any, e: Throwable) {
        crashingObjects.add(target)
    }
}
