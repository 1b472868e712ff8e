// Stand-in for the UI toolkit's effect lambdas by kind (2: runs the effect callback's dispose).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final EffectCallback callback;

    public ActionLambda(int kind, EffectCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        callback.onDispose();
        return Unit.INSTANCE;
    }
}
