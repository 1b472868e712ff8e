// Stand-in for the image loader's grouped bitmap-pool map internals and a sparse value source
// (renamed library internals), as MultiRoleHolder kinds 20 and 28 use them.
package unnamed

/** A pool key; offer() hands it back to its key pool once unused. */
interface Poolable {
    fun offer()
}

/** A node of the circular list of GroupedLinkedMap; a new entry links to itself. */
class LinkedEntry(@JvmField val key: Poolable?) {
    @JvmField var values: MutableList<Any?>? = null
    @JvmField var next: LinkedEntry = this
    @JvmField var prev: LinkedEntry = this
}

interface SparseSource {
    fun keys(): IntArray

    fun valueAt(key: Int): Any?
}

object SparseSources {
    /** A copy of the source's current keys and values. */
    @JvmStatic
    fun snapshot(source: SparseSource): Map<Int, Any?> {
        val copy = LinkedHashMap<Int, Any?>()
        for (key in source.keys()) copy[key] = source.valueAt(key)
        return copy
    }
}
