/*
 * Holds one mutable static INITIALIZED value, null until some code assigns it.
 */
package unnamed;

public class LedgerState {
    public static Object INITIALIZED;
}
