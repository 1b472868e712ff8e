package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in for the UI toolkit's measure scope (renderer; nothing is measured by the stand-in):
// density conversion and the layout result of a measure block.
public final class MeasureScopeRef {
    public final float density;

    public MeasureScopeRef(float density) {
        this.density = density;
    }

    public int toPixels(float dp) {
        return Math.round(dp * density);
    }

    /** The result of a measure block: its size and the block that places the children. */
    public static Object[] layout(MeasureScopeRef scope, int width, int height, Function1 placement) {
        return new Object[] {width, height, placement};
    }
}
