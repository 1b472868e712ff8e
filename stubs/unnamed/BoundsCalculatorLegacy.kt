package unnamed

// Stand-in for the window library's bounds calculator (Legacy): BoundsCalculator's visible frame.
class BoundsCalculatorLegacy private constructor() : BoundsCalculator {
    companion object {
        @JvmField
        val INSTANCE = BoundsCalculatorLegacy()
    }
}
