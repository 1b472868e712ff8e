package unnamed

// Stand-in for the persistent hash map of the runtime's ordered entries: an immutable node of
// entries (copied on change) and its size.
class HashTrieMap(@JvmField val node: Node, @JvmField val size: Int) {
    class Node(@JvmField val entries: Map<Any?, Any?>) {
        /** This node when key is absent, null when removing it leaves nothing, else a copy without it. */
        fun remove(key: Any?, hash: Int, shift: Int): Node? {
            if (!entries.containsKey(key)) return this
            if (entries.size == 1) return null
            return Node(LinkedHashMap(entries).apply { remove(key) })
        }
    }

    fun get(key: Any?): Any? = node.entries[key]

    fun put(key: Any?, value: Any?): HashTrieMap {
        val entries = LinkedHashMap(node.entries)
        entries[key] = value
        return HashTrieMap(Node(entries), entries.size)
    }

    companion object {
        @JvmField
        val EMPTY = HashTrieMap(Node(emptyMap()), 0)
    }
}
