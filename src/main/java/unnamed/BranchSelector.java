/*
 * A Kotlin one-argument function that casts its argument to Payload, then ignores it and builds a
 * Branch on the stored scope.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BranchSelector implements Function1 {
    public final int index;
    public final Scope source;

    @Override
    public final Object invoke(Object payloadObj) {
        int index = this.index;
        Scope source = this.source;
        Payload payload = (Payload) payloadObj;

        // The index is flipped: 0 gives branch 1, and every other index gives branch 0.
        switch (index) {
            case 0:
                return new Branch(source, 1);
            default:
                return new Branch(source, 0);
        }
    }

    public BranchSelector(Scope source, int index) {
        this.index = index;
        this.source = source;
    }
}
