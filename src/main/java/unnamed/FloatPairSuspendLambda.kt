package unnamed

class FloatPairSuspendLambda(private val state: PlaybackState, private val x: Float, private val y: Float) {
    /**
     * The mask stops a negative y's sign extension from overwriting x's bits.
     */
    suspend operator fun invoke() {
        // x in the high 32 bits, y in the low 32 bits
        val packedValue = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        FrameTimer.await(state.offsetState, packedValue)
    }
}
