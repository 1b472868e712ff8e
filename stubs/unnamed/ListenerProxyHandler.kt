package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// Stand-in for the social SDK's proxy of the store's purchases-updated listener: purchase updates
// are not logged from it (kind 0), so every listener call returns null.
class ListenerProxyHandler(private val kind: Int) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (method.declaringClass == Any::class.java) return method.invoke(this, *(args ?: emptyArray()))
        return null
    }
}
