package unnamed

// Stand-in for the UI toolkit's arrangement helper: places the children one after another so that
// the last one ends at totalSize (end/bottom arrangement); reverse walks the children backwards.
object ArrangementUtils {
    @JvmStatic
    fun placeAtEnd(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverse: Boolean) {
        var current = totalSize - sizes.sum()
        val indices = if (reverse) sizes.indices.reversed() else sizes.indices
        for (index in indices) {
            outPositions[index] = current
            current += sizes[index]
        }
    }
}
