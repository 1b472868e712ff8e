package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the UI toolkit's vector image builder (renderer, draws nothing).
public final class ImageVectorBuilder {
    private final String name;
    private final float width;
    private final float height;
    private final List<VectorImage.Path> paths = new ArrayList<>();

    /** name, size and viewport in dp; tint, blend mode, auto-mirror and the defaults mask are not kept. */
    public ImageVectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight,
            long tint, int blendMode, boolean autoMirror, int defaults) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public static ImageVectorBuilder addPath(ImageVectorBuilder builder, List<Object[]> nodes, Object fill) {
        builder.paths.add(new VectorImage.Path(new ArrayList<>(nodes), fill));
        return builder;
    }

    public VectorImage build() {
        return new VectorImage(name, width, height, paths);
    }
}
