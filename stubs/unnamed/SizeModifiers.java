package unnamed;

// Stand-in for the UI toolkit's size modifiers (renderer, draws nothing): each adds a named
// element holding its values in dp.
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static RenderOptions fillMaxSize() {
        return RenderOptions.EMPTY.with("fillMaxSize", 1.0f);
    }

    public static RenderOptions fillMax() {
        return fillMaxSize();
    }

    public static RenderOptions fillMaxWidth(RenderOptions modifier, float fraction) {
        return modifier.with("fillMaxWidth", fraction);
    }

    public static RenderOptions fillWidth(RenderOptions modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    public static RenderOptions height(RenderOptions modifier, float height) {
        return modifier.with("height", height);
    }

    public static RenderOptions heightOf(RenderOptions modifier, float height) {
        return height(modifier, height);
    }

    public static RenderOptions heightIn(RenderOptions modifier, float min, float max) {
        return modifier.with("heightIn", new float[] {min, max});
    }

    public static RenderOptions width(RenderOptions modifier, float width) {
        return modifier.with("width", width);
    }

    public static RenderOptions widthOf(RenderOptions modifier, float width) {
        return width(modifier, width);
    }

    public static RenderOptions size(RenderOptions modifier, float size) {
        return modifier.with("size", size);
    }

    public static RenderOptions sizeOf(RenderOptions modifier, float size) {
        return size(modifier, size);
    }

    public static RenderOptions size(RenderOptions modifier, float width, float height) {
        return modifier.with("size", new float[] {width, height});
    }

    /** Wraps the content height; bit 1 of defaults drops the alignment, bit 2 the unbounded flag. */
    public static RenderOptions wrapContentHeight(RenderOptions modifier, Object alignment, int defaults) {
        // A defaulted alignment is stored as null here, where the UI toolkit uses the vertically
        // centred alignment; the unbounded flag is never recorded.
        return modifier.with("wrapContentHeight", (defaults & 1) != 0 ? null : alignment);
    }
}
