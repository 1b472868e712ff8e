/*
 * Maps int, boolean and comparator results onto three ComparisonStep constants through fromSign,
 * so each comparison yields LESS, GREATER or ACTIVE instead of a raw sign.
 */
package unnamed;

import java.util.Comparator;

public final class ComparisonOrder extends ComparisonStep {

    @Override
    public final int getOrder() {
        return 0;
    }

    /**
     * Only the sign counts: -7 and -1 both give LESS, and zero gives ACTIVE.
     */
    public static ComparisonStep fromSign(int sign) {
        if (sign < 0) {
            return ComparisonStep.LESS;
        }
        if (sign > 0) {
            return ComparisonStep.GREATER;
        }
        return ComparisonStep.ACTIVE;
    }

    @Override
    public final ComparisonStep compareInts(int left, int right) {
        return fromSign(Integer.compare(left, right));
    }

    @Override
    public final ComparisonStep compareBooleans(boolean z, boolean other) {
        return fromSign(Boolean.compare(z, other));
    }

    @Override
    public final ComparisonStep compareBooleansReversed(boolean z, boolean other) {
        // Arguments are swapped, so (true, false) gives Boolean.compare(false, true) = -1, which
        // is LESS; true orders first.
        return fromSign(Boolean.compare(other, z));
    }

    @Override
    public final ComparisonStep compareWith(Object obj, Object obj2, Comparator comparator) {
        return fromSign(comparator.compare(obj, obj2));
    }
}
