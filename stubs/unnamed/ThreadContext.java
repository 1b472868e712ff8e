// Stand-in for the coroutine library's thread-context installer (library internal): installs the
// thread context elements of a coroutine context for a run and restores the former values after.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ThreadContext {
    public static final Object NO_THREAD_STATE = new Object();

    private ThreadContext() {
    }

    /** Installs every ThreadContextElement of context; returns what restore needs, or NO_THREAD_STATE. */
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        List<Object[]> installed = new ArrayList<>();
        context.fold(null, (unused, element) -> {
            if (element instanceof ThreadContextElement) {
                ThreadContextElement<Object> threadElement = (ThreadContextElement<Object>) element;
                installed.add(new Object[] {threadElement, threadElement.updateThreadContext(context)});
            }
            return null;
        });
        return installed.isEmpty() ? NO_THREAD_STATE : installed;
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState == NO_THREAD_STATE) {
            return;
        }
        List<Object[]> installed = (List<Object[]>) oldState;
        for (int i = installed.size() - 1; i >= 0; i--) {
            ((ThreadContextElement<Object>) installed.get(i)[0]).restoreThreadContext(context, installed.get(i)[1]);
        }
    }
}
