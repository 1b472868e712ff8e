/*
 * Runtime cast helpers for checks a plain JVM cast does not make: a map that carries the read-only
 * marker without the mutable one is rejected, and a function object must report the expected
 * arity. Each failure throws a ClassCastException whose message names the value's class and the
 * target type, with CastUtils frames trimmed from its stack trace.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics

object CastUtils {

    /**
     * Null passes through as null. A read-only marked map fails before the cast, and any other
     * non-map fails in the cast itself.
     */
    @JvmStatic
    fun asMutableMap(value: Any?): MutableMap<*, *>? {
        // Read-only Kotlin maps must not be used as mutable ones
        if (value is MappedMarker && value !is MutableMapMarker) {
            throwClassCast(value, "kotlin.collections.MutableMap")
        }
        try {
            return value as MutableMap<*, *>?
        } catch (e: ClassCastException) {
            Intrinsics.sanitizeStackTrace(e, CastUtils::class.java.name)
            throw e
        }
    }

    /**
     * A null function is accepted without checks.
     */
    @JvmStatic
    fun verifyFunctionType(parameterCount: Int, function: Any?) {
        if (function != null && !isFunctionOfArity(parameterCount, function)) {
            throwClassCast(function, "kotlin.jvm.functions.Function$parameterCount")
        }
    }

    /**
     * Requires FunctionMarker plus a matching arity. An ArityAware reports its own arity ahead of
     * the FunctionN interfaces, and anything else yields -1, which never matches a count of 0 or
     * more. Example: a marked Function2 returns true for parameterCount 2 and false for 3.
     */
    @JvmStatic
    fun isFunctionOfArity(parameterCount: Int, function: Any?): Boolean {
        return function is FunctionMarker<*> && when (function) {
            is ArityAware<*> -> function.getArity()
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is Arity3Function<*, *, *, *> -> 3
            is Arity4Function<*, *, *, *, *> -> 4
            is Arity5Function<*, *, *, *, *, *> -> 5
            is Arity6Function<*, *, *, *, *, *, *> -> 6
            is Arity7Function<*, *, *, *, *, *, *, *> -> 7
            is Arity8Function<*, *, *, *, *, *, *, *, *> -> 8
            is Arity9Function<*, *, *, *, *, *, *, *, *, *> -> 9
            is Arity10Function<*, *, *, *, *, *, *, *, *, *, *> -> 10
            is Arity11Function<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
            is Arity12Function<*, *, *, *, *, *, *, *, *, *, *, *, *> -> 12
            is Arity13Function<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
            is Arity14Function<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
            is Arity15Function<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
            is Arity16Function<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
            is Arity17Function<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
            is Arity18Function<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
            is Arity19Function<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
            is Arity20Function<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
            is Arity21Function<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
            else -> -1
        } == parameterCount
    }

    /**
     * Example: throwClassCast(null, "kotlin.collections.MutableMap") throws with the message "null
     * cannot be cast to kotlin.collections.MutableMap".
     */
    @JvmStatic
    fun throwClassCast(value: Any?, targetType: String): Nothing {
        val message = "${if (value == null) "null" else value.javaClass.name} cannot be cast to $targetType"
        val exception = ClassCastException(message)
        Intrinsics.sanitizeStackTrace(exception, CastUtils::class.java.name)
        throw exception
    }
}
