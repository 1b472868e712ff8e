// Stand-in for Kotlin's suspend-lambda base as the bundled libraries name it: a SuspendLambda
// whose body is invokeBlock.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Object invokeBlock(Object first, Object second, Continuation<Object> continuation);
}
