/*
 * Declares a callback that receives one untyped result value.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(Object value);
}
