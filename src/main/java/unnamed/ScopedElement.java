package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface ScopedElement extends CoroutineContext.Element {
    Object execute(CoroutineContinuation continuation, Function1 block);

    @Override
    default CoroutineContext.Key getKey() {
        return AppServiceAdapter.validatorInstance;
    }
}
