package unnamed

// Stand-in for the runtime's marker value; EMPTY marks "no element" in the ordered entries.
class SentinelValue(@JvmField val value: Any?) {
    companion object {
        @JvmField
        val EMPTY = SentinelValue(null)
    }
}
