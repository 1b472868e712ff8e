/*
 * No-argument Kotlin function that, when invoked, wraps the stored payload in a ContinueAction and
 * gives it to the owner. Branch 0 calls execute with discriminator 0, and any other branch calls
 * executeDeferred with 1; it returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction
        implements Function0 {
    public final ActionRunner owner;
    public final ActionPayload argument;
    public final int branch;

    public DeferredAction(ActionRunner owner, ActionPayload argument, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                owner.execute(new ContinueAction(argument, 0));
                break;
            default:
                owner.executeDeferred(new ContinueAction(argument, 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
