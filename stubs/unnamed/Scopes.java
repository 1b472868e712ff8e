// Stand-in for the futures/coroutines/dependency-injection helpers (renamed internals): The coroutine scope of a view model: one per owner, with a supervisor job, resuming where it is woken.
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public class Scopes {
    public static CoroutineScope viewModelScope(Object owner) {
        synchronized (SCOPES) {
            CoroutineScope scope = (CoroutineScope) SCOPES.get(owner);
            if (scope == null) {
                scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getUnconfined()));
                SCOPES.put(owner, scope);
            }
            return scope;
        }
    }
    private static final java.util.WeakHashMap SCOPES = new java.util.WeakHashMap();
}
