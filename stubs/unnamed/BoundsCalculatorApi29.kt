package unnamed

// Stand-in for the window library's bounds calculator (Api29): BoundsCalculator's visible frame.
class BoundsCalculatorApi29 private constructor() : BoundsCalculator {
    companion object {
        @JvmField
        val INSTANCE = BoundsCalculatorApi29()
    }
}
