package unnamed;

// Stand-in for the UI toolkit's painters (renderer, draws nothing): what an image or icon shows,
// a drawable resource id or a vector image.
public final class Painter {
    public final int resourceId;
    public final VectorImage vector;

    public Painter(int resourceId) {
        this.resourceId = resourceId;
        this.vector = null;
    }

    public Painter(VectorImage vector) {
        this.resourceId = 0;
        this.vector = vector;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Painter && ((Painter) other).resourceId == resourceId && ((Painter) other).vector == vector;
    }

    @Override
    public int hashCode() {
        return resourceId * 31 + System.identityHashCode(vector);
    }

    @Override
    public String toString() {
        return vector != null ? vector.toString() : "drawable/" + resourceId;
    }
}
