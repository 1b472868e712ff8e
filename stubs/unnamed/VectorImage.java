package unnamed;

import java.util.List;

// Stand-in for the UI toolkit's vector image (renderer, draws nothing): a named icon with its
// recorded paths.
public final class VectorImage {
    /** One path: its commands and its fill brush. */
    public static final class Path {
        public final List<Object[]> nodes;
        public final Object fill;

        Path(List<Object[]> nodes, Object fill) {
            this.nodes = nodes;
            this.fill = fill;
        }
    }

    public final String name;
    public final float width;
    public final float height;
    public final List<Path> paths;

    public VectorImage(String name, float width, float height, List<Path> paths) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.paths = paths;
    }

    @Override
    public String toString() {
        return name;
    }
}
