package unnamed

// Stand-in for the window library's bounds calculator (Api30): BoundsCalculator's visible frame.
class BoundsCalculatorApi30 private constructor() : BoundsCalculator {
    companion object {
        @JvmField
        val INSTANCE = BoundsCalculatorApi30()
    }
}
