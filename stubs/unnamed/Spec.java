// Stand-in for the UI toolkit's outline of a shape at a size.
package unnamed;

public final class Spec {
    public final Object shape;
    public final long size;

    public Spec(Object shape, long size) {
        this.shape = shape;
        this.size = size;
    }
}
