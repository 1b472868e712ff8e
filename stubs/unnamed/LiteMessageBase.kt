package unnamed

import java.util.concurrent.ConcurrentHashMap

// Stand-in for the protobuf-lite runtime's generated-message base: each message class registers
// its default instance, which answers dynamicMethod(3) with its message info.
abstract class LiteMessageBase {
    abstract fun dynamicMethod(method: Int, arg: Any?): Any?

    companion object {
        private val defaults = ConcurrentHashMap<Class<*>, LiteMessageBase>()

        @JvmStatic
        fun registerDefaultInstance(type: Class<out LiteMessageBase>, instance: LiteMessageBase) {
            defaults[type] = instance
        }

        /** The registered default instance; the class is initialized first so that it can register. */
        @JvmStatic
        fun defaultInstanceOf(type: Class<out LiteMessageBase>): LiteMessageBase {
            defaults[type]?.let { return it }
            Class.forName(type.name, true, type.classLoader)
            return defaults[type] ?: throw IllegalStateException("no default instance for " + type.name)
        }
    }
}
