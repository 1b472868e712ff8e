/*
 * Callback interface that receives either a completed operation's result object or an exception.
 */
package unnamed;

public interface CompletionCallback {

    void onSuccess3(Object result);

    void onFailure3(Exception ex);
}
