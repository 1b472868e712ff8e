package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A handler that does nothing (the export overlay's scrim takes taps with it, kind 0). */
public final class NoOpLambda implements Function0 {
    public final int kind;

    public NoOpLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
