/*
 * Coroutine context element that runs a block with a continuation through execute. Every
 * implementation shares the key AppServiceAdapter.validatorInstance, so a context holds at most
 * one of them.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface ScopedElement extends CoroutineContext.Element {
    Object execute(Continuation continuation, Function1 block);

    @Override
    default CoroutineContext.Key getKey() {
        return AppServiceAdapter.validatorInstance;
    }
}
