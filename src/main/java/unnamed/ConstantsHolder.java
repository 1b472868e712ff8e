/*
 * Holds a zero constant; loading the class also constructs an Initializer with argument 0.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new Initializer(0);
    }
}
