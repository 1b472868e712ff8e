package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * BillingWrapper2's helpers: it reaches the store's billing client only by reflection, so it runs
 * only where that client's classes are present (never in this build, where nothing creates it).
 */
interface IapBillingService {
    fun runOnBillingReady(type: ProductType, runnable: Runnable)
}

/** Calls method on receiver (null for a static method); returns null when receiver is not a clazz. */
fun invokeMethod(clazz: Class<*>, receiver: Any?, method: Method, vararg args: Any?): Any? {
    if (receiver != null && !clazz.isInstance(receiver)) return null
    return method.invoke(receiver, *args)
}

/** Kind 1: the client's setup listener; a finished setup goes to BillingWrapper2.onConnectionSetup. */
class ProxyHandler(@JvmField val wrapper: BillingWrapper2, @JvmField val runnables: Array<Any?>, @JvmField val kind: Int) :
    InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        when (method.name) {
            "onBillingSetupFinished" -> wrapper.onConnectionSetup(runnables, args)
            "hashCode" -> return System.identityHashCode(proxy)
            "equals" -> return proxy === args?.getOrNull(0)
            "toString" -> return "ProxyHandler($kind)"
        }
        return null
    }
}

/** A single background thread for the wrapper's store calls. */
class BillingExecutor(@JvmField val threads: Int) : Executor {
    private val delegate = Executors.newFixedThreadPool(threads)

    override fun execute(command: Runnable) = delegate.execute(command)
}
