package unnamed;

// Stand-in for the UI toolkit's drawing and layout-id modifiers (renderer, draws nothing): each
// adds a named element with its values.
public final class Modifiers {
    private Modifiers() {
    }

    public static RenderOptions background(RenderOptions modifier, long color, Object shape) {
        return modifier.with("background", new Object[] {color, shape});
    }

    /** A brush background; bit 2 of defaults leaves the shape a rectangle, bit 4 the alpha 1. */
    public static RenderOptions gradientBackground(RenderOptions modifier, SolidBrush brush, Object shape, int defaults) {
        return modifier.with("background", new Object[] {brush, (defaults & 2) != 0 ? Shapes.RECTANGLE : shape});
    }

    public static RenderOptions border(RenderOptions modifier, float width, long color, Object shape) {
        return modifier.with("border", new Object[] {width, color, shape});
    }

    public static RenderOptions clip(RenderOptions modifier, Object shape) {
        return modifier.with("clip", shape);
    }

    public static RenderOptions layoutId(RenderOptions modifier, Object id) {
        return modifier.with("layoutId", id);
    }

    public static RenderOptions pointerInput(RenderOptions modifier, Object key, Object handler) {
        return modifier.with("pointerInput", handler);
    }

    /** Moves a badge off its anchor's corner (the stand-in records it). */
    public static RenderOptions badgeOffset(RenderOptions modifier) {
        return modifier.with("badgeOffset", Boolean.TRUE);
    }
}
