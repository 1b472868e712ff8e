/*
 * Empty class whose two constructors, with or without an int, do nothing.
 */
package unnamed;

public class EmptyBase {
    public EmptyBase() {
    }

    public EmptyBase(int i) {
    }
}
