package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// Stand-in for the social SDK's billing-query proxy: the query's answer runs the callback held in
// args[1].
class QueryInvocationHandler(
    private val registrar: ReflectiveQueryRegistrar,
    private val args: Array<Any?>,
    private val kind: Int,
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, callArgs: Array<out Any?>?): Any? {
        if (method.declaringClass == Any::class.java) return method.invoke(this, *(callArgs ?: emptyArray()))
        (args[1] as Runnable).run()
        return null
    }
}
