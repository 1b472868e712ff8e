/*
 * Callback that receives one boolean result from an operation.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(boolean a0);
}
