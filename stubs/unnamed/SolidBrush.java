package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the UI toolkit's brushes (renderer, draws nothing): one colour, or a gradient
// through colours, horizontal or along the diagonal.
public final class SolidBrush {
    public final long color;
    public final List<Long> colors;
    public final String gradient;

    public SolidBrush(long color) {
        this.color = color;
        this.colors = null;
        this.gradient = null;
    }

    private SolidBrush(List<Long> colors, String gradient) {
        // A gradient keeps its first colour as its single colour, or unspecified when the list is
        // empty; the toolkit's gradient brushes have no single colour.
        this.color = colors.isEmpty() ? ColorUtils.UNSPECIFIED : colors.get(0);
        this.colors = new ArrayList<>(colors);
        this.gradient = gradient;
    }

    public static SolidBrush horizontalGradient(List<Long> colors) {
        return new SolidBrush(colors, "horizontal");
    }

    public static SolidBrush linearGradient(List<Long> colors) {
        return new SolidBrush(colors, "linear");
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SolidBrush)) {
            return false;
        }
        SolidBrush brush = (SolidBrush) other;
        return brush.color == color && java.util.Objects.equals(brush.colors, colors) && java.util.Objects.equals(brush.gradient, gradient);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(color, colors, gradient);
    }
}
