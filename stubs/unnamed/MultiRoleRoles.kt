// Stand-in for the library roles that MultiRoleHolder's kinds play (renamed internals of an image
// loader, a serializer cache, a component library, a deferred call and a store reducer): only the
// members that MultiRoleHolder overrides or calls.
package unnamed

import android.app.Activity
import java.io.File
import java.lang.ref.SoftReference
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

interface TypeHolder {
    fun type(): Type
}

interface SerializerCache {
    fun getOrCompute(key: ClassReference, args: ArrayList<*>): Any?
}

interface ResourceEncoder {
    fun encode(data: Any?, file: File, options: Options): Boolean

    fun encodeStrategy(options: Options): Int
}

/** Marker of a billing module's graph holder (kind 19). */
interface ModuleHandle

interface DeferredCall {
    fun accepts(candidate: Candidate): Boolean

    fun apply(): CallResult

    fun isSupported(): Boolean

    fun cancel()

    fun wrap(command: Callback): Any
}

interface LibraryComponent {
    fun config(): ComponentConfig

    fun addListener(p: ComponentListener)

    fun removeListener(p: ComponentListener)

    fun state(): ComponentState

    fun stateStore(): StateStore
}

interface Candidate

class CallResult(@JvmField val value: Any?)

fun interface CallTarget {
    fun call(argument: Any?): CallResult
}

class ComponentConfig(@JvmField val name: String)

fun interface ComponentListener {
    fun onStateChanged(state: ComponentState)
}

class ComponentState(@JvmField val ready: Boolean)

class ComponentOptions(@JvmField val values: Map<String, Any?>)

/** A callback that runs on the given executor. */
class ExecutorCallback(@JvmField val executor: Executor, @JvmField val command: Callback) : Callback {
    override fun onResult(value: Any?) {
        executor.execute { command.onResult(value) }
    }
}

// Serializer cache (kind 7)
interface TypeRef

/** Compares type references by equality, so equal argument lists find one cache entry. */
data class TypeRefKey(@JvmField val type: TypeRef)

class SoftRefHolder {
    @JvmField var reference: SoftReference<Any?> = SoftReference(null)
}

/** One SoftRefHolder per class, made on first use. */
class ClassCache {
    private val holders = ConcurrentHashMap<Class<*>, SoftRefHolder>()

    fun get(type: Class<*>): Any = holders.getOrPut(type) { SoftRefHolder() }
}

object ClassMappings {
    @JvmStatic
    fun javaClassOf(reference: ClassReference): Class<*> = reference.getJClass()
}

class ParametrizedCacheEntry {
    @JvmField val serializers = ConcurrentHashMap<Any, Any>()
}

class ResultFailure(@JvmField val error: Throwable)

object CollectionSizes {
    /** The collection's size, or the default for an iterable of unknown size. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object CollectionAppends {
    @JvmStatic
    fun addAll(items: Iterable<*>, target: MutableCollection<Any?>) {
        for (item in items) target.add(item)
    }
}

object Exhaustive {
    /** A branch that no value reaches. */
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}

object DebugProperties {
    /** A debug property of this process, or null when unset. */
    @JvmStatic
    fun get(key: String): String? = System.getProperty(key)
}

object SessionIds {
    @JvmStatic
    fun newId(): String = java.util.UUID.randomUUID().toString()
}

object Reflection {
    @JvmStatic
    fun classOf(type: Class<*>): ViewModelParams = ViewModelParams.of(type)
}
