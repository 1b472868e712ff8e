// Stand-in for the collections library's comparison chain (renamed internal): ACTIVE compares the
// next pair; LESS and GREATER are finished chains that keep their result.
package unnamed;

import java.util.Comparator;

public abstract class ComparisonStep {
    public static final ComparisonStep ACTIVE = new ComparisonOrder();
    public static final ComparisonStep LESS = new Finished(-1);
    public static final ComparisonStep GREATER = new Finished(1);

    public abstract int getOrder();

    public abstract ComparisonStep compareInts(int left, int right);

    public abstract ComparisonStep compareBooleans(boolean left, boolean right);

    public abstract ComparisonStep compareBooleansReversed(boolean left, boolean right);

    public abstract ComparisonStep compareWith(Object left, Object right, Comparator comparator);

    static final class Finished extends ComparisonStep {
        final int order;

        Finished(int order) {
            this.order = order;
        }

        @Override
        public int getOrder() {
            return this.order;
        }

        @Override
        public ComparisonStep compareInts(int left, int right) {
            return this;
        }

        @Override
        public ComparisonStep compareBooleans(boolean left, boolean right) {
            return this;
        }

        @Override
        public ComparisonStep compareBooleansReversed(boolean left, boolean right) {
            return this;
        }

        @Override
        public ComparisonStep compareWith(Object left, Object right, Comparator comparator) {
            return this;
        }
    }
}
