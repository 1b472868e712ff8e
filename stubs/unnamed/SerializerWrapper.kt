// Stand-ins for renamed kotlinx.serialization internals used by ProviderFactory: the serializer
// of an object (its serial name, the single instance and its annotations), a serializer wrapping
// a primitive value loader, and those loaders.
package unnamed

import java.lang.reflect.Method

class FlagObjectSerializer(val serialName: String, val objectInstance: Any, val classAnnotations: Array<Annotation>) {
    fun deserialize(): Any = objectInstance
}

class SerializerWrapper(val loader: Any, val flags: Int)

object FetchStringValue
object LoadLongValue
object LoadBooleanValue
object IntLoad

/** The default of a composition local that has no provided value. */
class LocalDefaultValue private constructor() {
    companion object {
        @JvmField val instance = LocalDefaultValue()
    }
}

/** The single instance of a stateless value. */
class Singleton private constructor() {
    companion object {
        @JvmField val instance = Singleton()
    }
}

/** SQLiteDatabase's hidden getThreadSession method, looked up once (null when absent). */
object MethodHandlesWrapper {
    @JvmStatic val threadSessionMethod: Lazy<Method?> = lazy { ProviderFactory(3).invoke() as Method? }
}
