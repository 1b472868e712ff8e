// Stand-in for the drawing library's draw scope: its transform and its size packed as two floats (width high, height low).
package unnamed;

public final class TransformScope {
    private final Transform2D transform = new Transform2D();
    private long packedBounds;

    public TransformScope(long packedBounds) {
        this.packedBounds = packedBounds;
    }

    public Transform2D getTransform() {
        return transform;
    }

    public long getPackedBounds() {
        return packedBounds;
    }

    public void setPackedBounds(long bounds) {
        packedBounds = bounds;
    }
}
