// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): A task's result or failure, handed to the listeners added before or after it is done.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class CompletedTask implements PendingTask {
    public Object result;
    public Exception error;
    public boolean done;
    public final ArrayList successListeners = new ArrayList();
    public final ArrayList failureListeners = new ArrayList();
    public CompletedTask(Object result, Exception error) {
        this.result = result;
        this.error = error;
        this.done = error != null;
    }
    /**
     * Pending listeners run on this thread, not on their executor, and a second completion
     * overwrites the first; Play services tasks use each listener's executor and throw on a second
     * completion.
     */
    public synchronized void complete(Object result, Exception error) {
        this.result = result;
        this.error = error;
        this.done = true;
        for (Object listener : error == null ? successListeners : failureListeners) {
            deliver(listener);
        }
    }
    public void deliver(Object listener) {
        if (listener instanceof ListenerAdapter) {
            ((ListenerAdapter) listener).onResult(result);
        } else {
            ((LogHelper) listener).onFailure(error);
        }
    }
    public synchronized void addSuccessListener(Executor executor, ListenerAdapter listener) {
        if (!done) {
            successListeners.add(listener);
        } else if (error == null) {
            executor.execute(() -> deliver(listener));
        }
    }
    public synchronized void addFailureListener(LogHelper listener) {
        if (!done) {
            failureListeners.add(listener);
        } else if (error != null) {
            deliver(listener);
        }
    }
}
