package unnamed

// Stand-in for the UI toolkit's horizontal arrangement: places children along a row.
interface HorizontalArranger {
    fun spacing(): Float

    fun arrangeHorizontally(density: DisplayDensity, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDir, outPositions: IntArray)
}
