/*
 * Holds one shared ValueSlot, built with argument 0 at class load.
 */
package unnamed;

public abstract class ConstantsHolder3 {
    public static final ValueSlot INSTANCE = new ValueSlot(0);
}
