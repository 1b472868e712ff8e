/*
 * Final BaseBuffer subclass that only passes its size to the superclass.
 */
package unnamed;

public final class FixedSizeBuffer extends BaseBuffer {
    public FixedSizeBuffer(int size) {
        super(size);
    }
}
