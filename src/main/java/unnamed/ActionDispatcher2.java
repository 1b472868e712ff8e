/*
 * Adapts a DualActionHandler to a Kotlin no-argument function: invoke calls onPrimaryAction when
 * kind is 0 and onSecondaryAction for any other kind, and returns Unit either way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher2 implements Function0 {
    /**
     * Fixed at construction; 0 selects the primary action and every other value selects the
     * secondary one.
     */
    public final int kind;
    public final DualActionHandler target;

    public ActionDispatcher2(DualActionHandler target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        DualActionHandler target = this.target;
        switch (i) {
            case 0:
                target.onPrimaryAction();
                return Unit.INSTANCE;
            default:
                target.onSecondaryAction();
                return Unit.INSTANCE;
        }
    }
}
