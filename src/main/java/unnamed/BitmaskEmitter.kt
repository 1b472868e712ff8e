package unnamed

class BitmaskEmitter(private val source: BitmaskSource) {
    // Emits the extra values, then every set bit of the low word offset by base,
    // then every set bit of the high word offset by base + 64.
    suspend fun emit(target: Reducer) {
        val high = source.upperBits
        val base = source.lowerBound
        val low = source.lowerBits
        val sparse = source.extraValues

        if (sparse != null) {
            for (index in sparse) {
                target.accumulate(index)
            }
        }

        // For example, with base 10, low 0b101 emits 10 and 12, and high 0b1 emits 74.
        if (low != 0L) {
            for (bit in 0 until 64) {
                // The shift uses 1L so that bits 32 to 63 are tested. An Int shift would wrap the
                // shift count.
                if ((low and (1L shl bit)) != 0L) {
                    target.accumulate(base + bit)
                }
            }
        }

        if (high != 0L) {
            for (bit in 0 until 64) {
                if ((high and (1L shl bit)) != 0L) {
                    target.accumulate(base + 64L + bit)
                }
            }
        }
    }
}
