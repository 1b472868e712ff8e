/*
 * Exposes VALUE, set to 0 in the static initializer, which also reads ConstantsHolder.DEFAULT.
 */
package unnamed;

public abstract class ConstantsHolder2 {

    public static final int VALUE;

    static {
        VALUE = 0;
        int unused = ConstantsHolder.DEFAULT;
    }
}
