/*
 * Passes a fling velocity through three stages: the dispatcher's preFling, the owner's fling on
 * the remainder, then postFling with what the owner used and left.
 */
package unnamed

class TimedSampleCoroutine(val owner: FlingController) {

    suspend operator fun invoke(sample: PackedVelocity): PackedVelocity {
        val available: Long = sample.value
        val dispatcher: FlingDispatcher = this.owner.dispatcher
        val preConsumed: PackedVelocity = dispatcher.preFling(available)
        val remaining: Long = PackedVelocity.minus(available, preConsumed.value)
        val left: Long = this.owner.fling(remaining).value
        val delta: Long = PackedVelocity.minus(remaining, left)
        val postConsumed: PackedVelocity = dispatcher.postFling(delta, left)
        // The result is the total consumed, that is, available minus whatever still remains after
        // postFling.
        val result: Long = PackedVelocity.minus(available, PackedVelocity.minus(left, postConsumed.value))
        return PackedVelocity(result)
    }
}
