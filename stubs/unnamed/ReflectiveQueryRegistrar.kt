package unnamed

import java.lang.reflect.Method

// Stand-in for the social SDK's reflective billing query: the listener class to proxy, the query
// method on the owner's instance, and how a wrapper becomes the query's argument.
class ReflectiveQueryRegistrar(
    @JvmField val listenerClass: Class<*>,
    @JvmField val ownerClass: Class<*>,
    @JvmField val queryMethod: Method,
    private val instance: Any?,
) {
    fun getInstance(): Any? = instance

    fun toArgument(wrapper: ReflectiveWrapper): Any? = wrapper.target
}
