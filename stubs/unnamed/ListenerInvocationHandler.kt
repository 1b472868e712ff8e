package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// Stand-in for the social SDK's billing-listener proxy: any listener call runs the callback.
class ListenerInvocationHandler(
    private val registrar: ReflectiveListenerRegistrar,
    private val wrapper: ReflectiveWrapper,
    private val callback: Runnable,
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (method.declaringClass == Any::class.java) return method.invoke(this, *(args ?: emptyArray()))
        callback.run()
        return null
    }
}
