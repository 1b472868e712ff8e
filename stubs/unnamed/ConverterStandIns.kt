// Stand-in for the UI toolkit runtime (renamed internals) as ConverterFunction converts them: a
// saved list index, a page index, a float point, keyed content, lifecycle events, an empty
// content slot and the delete-before-cursor edit command. Only the members its callers use.
package unnamed

/** A restored list index. */
class IndexValue(@JvmField val index: Int)

/** A list index with its flag, as restored from its saved pair. */
class IndexSelection(@JvmField val index: Int, @JvmField val flag: Boolean)

/** The savers of the runtime's states; the index saver restores a saved Int (ConverterFunction kind 1). */
object SaverDefaults {
    @JvmField val indexSaver = IndexSaver(ConverterFunction(1))
}

class IndexSaver(@JvmField val restore: Function1<*, *>)

/** A keyed item of a list and the content shown for it. */
class KeyedContent(@JvmField val key: Any?, @JvmField val content: CurrentValue)

fun interface CurrentValue {
    fun currentValue(): Any?
}

class PageIndex(@JvmField val index: Int)

/** A point in floats; unspecified is NaN in both. */
data class FloatPoint(@JvmField val x: Float, @JvmField val y: Float)

object FloatPointDefaults {
    @JvmField val unspecified = FloatPoint(Float.NaN, Float.NaN)
}

/** A lifecycle state change, and an activity result, as the runtime hands them to listeners. */
interface StateEvent
interface ResultEvent

/** The content slot that shows nothing. */
class EmptyContent private constructor() {
    companion object {
        @JvmField val instance = EmptyContent()
    }
}

/** Deletes lengthBefore characters before the cursor and lengthAfter after it. */
data class DeleteBeforeCursor(@JvmField val lengthBefore: Int, @JvmField val lengthAfter: Int)

/** A preferences edit: values set by key. */
class PreferenceEditor {
    @JvmField val values = HashMap<String, Any?>()

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }
}

object PreferenceKeys {
    @JvmField val flagKey = "flag"
}
