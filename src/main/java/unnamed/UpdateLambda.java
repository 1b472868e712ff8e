package unnamed;

import kotlin.jvm.functions.Function2;

/** Kind 14: an entry update that keeps the stored value (a touch of the entry). */
public final class UpdateLambda implements Function2 {
    public final int kind;

    public UpdateLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return value;
    }
}
