package unnamed

// Stand-in for the UI toolkit's horizontal arrangement: places children along a row.
interface HorizontalArranger {
    fun spacing(): Float

    fun arrangeHorizontally(density: ScreenDensity, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray)
}
