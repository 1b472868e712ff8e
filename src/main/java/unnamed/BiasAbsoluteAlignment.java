/*
 * Places an item inside a larger space using a horizontal bias and a fixed vertical bias of -1.
 * Sizes and the result are packed into a long: the high 32 bits hold the x value or width, and the
 * low 32 bits hold the y value or height.
 */
package unnamed;

public final class BiasAbsoluteAlignment implements PlacementAlignment
{
    public final float horizontalBias;

    public BiasAbsoluteAlignment(final float horizontalBias) {
        super();
        this.horizontalBias = horizontalBias;
    }

    @Override
    public final long align(final long n, long n2, final LayoutDirection direction) {
        // Subtracts the item size from the space size in each half. For example, a 100x50 space
        // and a 40x20 item leave 60x30 of free room.
        n2 = (((int)(n2 >> 32) - (int)(n >> 32) & 0xFFFFFFFFL) << 32 | ((int)(n2 & 0xFFFFFFFFL) - (int)(n & 0xFFFFFFFFL) & 0xFFFFFFFFL));
        // The offset is (1 + bias) * free / 2, so for 60 free pixels a bias of -1 gives 0, 0 gives
        // 30 and 1 gives 60. The layout direction is never read.
        final int round = Math.round((1.0f + this.horizontalBias) * ((int)(n2 >> 32) / 2.0f));
        // The vertical bias is fixed at -1.
        final int round2 = Math.round((1.0f + -1.0f) * ((int)(n2 & 0xFFFFFFFFL) / 2.0f));
        // Packs the x offset into the high half and the y offset into the low half. The y offset
        // is always 0 because the vertical bias is -1.
        return (long) round << 32 | ((long) round2) & 0xFFFFFFFFL;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof BiasAbsoluteAlignment && Float.compare(this.horizontalBias, ((BiasAbsoluteAlignment)o).horizontalBias) == 0 && Float.compare(-1.0f, -1.0f) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1.0f) + Float.hashCode(this.horizontalBias) * 31;
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + -1.0f + ')';
    }
}
