package unnamed

// Stand-in for the runtime's atomically replaced ordered-entries state.
object AtomicStateHolder {
    class State(initial: Any?) {
        @Volatile
        var value: Any? = initial
            private set

        @Synchronized
        fun compareAndSet(expected: Any?, update: Any?): Boolean {
            if (value !== expected) return false
            value = update
            return true
        }
    }

    @JvmField
    val state = State(OrderedEntries(SentinelValue.EMPTY, SentinelValue.EMPTY, HashTrieMap.EMPTY))
}
