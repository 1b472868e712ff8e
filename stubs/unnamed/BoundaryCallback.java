// Stand-in for the emoji library's boundary callback (renamed internals): the end of the emoji found at an offset, -1 for none.
package unnamed;

public final class BoundaryCallback {
    public final int offset;
    public int result = -1;

    public BoundaryCallback(int offset) {
        this.offset = offset;
    }
}
