/*
 * Single-method callback that receives one result as an Object.
 */
package unnamed;

public interface Callback {
    public void onResult(Object value);
}
