// Stand-in for the UI toolkit's draw helpers (renderer, draws nothing): each records the shape
// and paint asked for on the draw scope.
package unnamed;

public final class DrawUtils {
    private DrawUtils() {
    }

    public static void drawShape(DrawScope scope, Object shape, Painter painter, float alpha, Object style, int defaults) {
        scope.operations.add(new Object[] {"shape", shape, painter});
    }

    public static void drawRect(DrawScope scope, Painter painter, long topLeft, long size, float alpha, Object style,
            int blendMode, int defaults) {
        scope.operations.add(new Object[] {"rect", painter, topLeft, size});
    }
}
