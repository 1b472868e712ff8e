package unnamed

import java.lang.reflect.Method

// Stand-in for the social SDK's reflective billing-listener registration: which class to proxy and
// which method registers the proxy on the owner's instance.
class ReflectiveListenerRegistrar(
    @JvmField val listenerClass: Class<*>,
    @JvmField val ownerClass: Class<*>,
    @JvmField val registerMethod: Method,
    private val instance: Any?,
) {
    fun getInstance(): Any? = instance
}
