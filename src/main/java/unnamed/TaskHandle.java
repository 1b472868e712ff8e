/*
 * Handle to a load task: it is started with a request and a callback, reports its state and target
 * type, and can be cancelled or disposed.
 */
package unnamed;

public interface TaskHandle {

    Class getTargetType();

    void start(LoadRequest request, CompletionCallback callback);

    int getState();

    void cancel();

    void dispose();
}
