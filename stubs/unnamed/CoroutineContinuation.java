package unnamed;

import kotlin.coroutines.Continuation;

// Stand-in for the language runtime's continuation as pointer-input handlers receive it.
public interface CoroutineContinuation extends Continuation<Object> {
}
