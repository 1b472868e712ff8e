/*
 * Callback that receives one untyped value when an operation completes.
 */
package unnamed;

public interface ResultCallback {
    void onCompleted(Object value);
}
