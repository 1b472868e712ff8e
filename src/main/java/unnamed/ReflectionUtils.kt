package unnamed

import java.lang.reflect.Method

/** Reflection helpers for optional libraries: look-ups give null and calls give null when they fail. */
object ReflectionUtils {
    @JvmStatic
    fun findClass(name: String): Class<*>? =
        try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            null
        }

    /** Null when the method is missing or one of the parameter types could not be found. */
    @JvmStatic
    fun findMethod(owner: Class<*>, name: String, vararg parameterTypes: Class<*>?): Method? {
        if (parameterTypes.any { it == null }) return null
        return try {
            owner.getMethod(name, *parameterTypes.map { it!! }.toTypedArray())
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    @JvmStatic
    fun findMethodByClassName(className: String, name: String, vararg parameterTypes: Class<*>): Method? =
        findClass(className)?.let { findMethod(it, name, *parameterTypes) }

    @JvmStatic
    fun invokeQuietly(receiver: Any?, method: Method, vararg args: Any?): Any? =
        try {
            method.invoke(receiver, *args)
        } catch (e: ReflectiveOperationException) {
            null
        }

    /** Invokes method on instance (of owner); null when the call fails. */
    @JvmStatic
    fun invoke(owner: Class<*>, instance: Any?, method: Method, vararg args: Any?): Any? =
        try {
            method.invoke(owner.cast(instance), *args)
        } catch (e: ReflectiveOperationException) {
            null
        }

    /** Invokes method on instance (of owner), letting failures reach the caller. */
    @JvmStatic
    fun invokeMethod(owner: Class<*>, instance: Any?, method: Method, args: Array<Any?>): Any? =
        method.invoke(owner.cast(instance), *args)
}
