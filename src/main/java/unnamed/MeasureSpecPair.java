/*
 * Immutable pair of width and height measure specs, with equals, hashCode and toString covering
 * both ints.
 */
package unnamed;

public final class MeasureSpecPair {
    public final int widthSpec;
    public final int heightSpec;

    public MeasureSpecPair(int n, int n2) {
        this.widthSpec = n;
        this.heightSpec = n2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MeasureSpecPair)) {
            return false;
        }
        MeasureSpecPair other = (MeasureSpecPair)object;
        // Two pairs are equal only when both specs match.
        if (this.widthSpec != other.widthSpec) {
            return false;
        }
        return this.heightSpec == other.heightSpec;
    }

    @Override
    public final int hashCode() {
        int n = Integer.hashCode(this.widthSpec);
        // Combines the two values with the usual 31 multiplier. Example: (1, 2) hashes to 1 * 31 +
        // 2 = 33.
        return n * 31 + Integer.hashCode(this.heightSpec);
    }

    @Override
    public final String toString() {
        int n = this.widthSpec;
        int n2 = this.heightSpec;
        return "MeasureSpecWidthHeight(widthMeasureSpecComputed=" + n + ", heightMeasureSpecComputed=" + n2 + ")";
    }
}
