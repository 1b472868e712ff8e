package unnamed

// Stand-in for the window library's bounds calculator (Api28): BoundsCalculator's visible frame.
class BoundsCalculatorApi28 private constructor() : BoundsCalculator {
    companion object {
        @JvmField
        val INSTANCE = BoundsCalculatorApi28()
    }
}
