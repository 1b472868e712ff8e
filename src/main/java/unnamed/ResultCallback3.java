/*
 * Callback pair that receives either a success result or a failure Throwable.
 */
package unnamed;

public interface ResultCallback3 {
    void onSuccess2(Object result);

    void onFailure2(Throwable t);
}
