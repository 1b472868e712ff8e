package unnamed

// Stand-in for the UI toolkit's vertical arrangement: places children along a column.
interface VerticalArranger {
    fun spacing(): Float

    fun arrangeVertically(totalSize: Int, density: ScreenDensity, sizes: IntArray, outPositions: IntArray)
}
