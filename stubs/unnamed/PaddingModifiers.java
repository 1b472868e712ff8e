package unnamed;

// Stand-in for the UI toolkit's padding modifiers and spacer (renderer, draws nothing). The int
// last argument of a padding call marks its defaulted sides (bit 1 start, 2 top, 4 end, 8 bottom;
// for the symmetric form bit 1 horizontal, 2 vertical), which then count 0 dp.
public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    public static RenderOptions padding(RenderOptions modifier, float all) {
        return paddingEach(modifier, all, all, all, all, 0);
    }

    public static RenderOptions paddingEach(RenderOptions modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.with("padding", new Insets((defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top,
                (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom));
    }

    public static RenderOptions paddingSymmetric(RenderOptions modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0f : horizontal;
        float v = (defaults & 2) != 0 ? 0f : vertical;
        return paddingEach(modifier, h, v, h, v, 0);
    }

    public static RenderOptions paddingSymmetric(RenderOptions modifier, float horizontal, float vertical) {
        return paddingSymmetric(modifier, horizontal, vertical, 0);
    }

    public static RenderOptions padding(RenderOptions modifier, Insets insets) {
        return modifier.with("padding", insets);
    }

    /** An empty leaf node that takes the room its modifier gives. */
    public static void spacer(Composer composer, RenderOptions modifier) {
        UiNode node = composer.leaf("spacer");
        node.modifier = modifier;
        composer.endNode();
    }
}
