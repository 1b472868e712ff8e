// Stand-in for the UI toolkit's canvas (renderer, draws nothing): a node whose draw block is run
// on a recording draw scope.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SliderMarksComposable {
    private SliderMarksComposable() {
    }

    public static void canvas(RenderOptions modifier, Function1 onDraw, Composer composer, int changed) {
        UiNode node = composer.leaf("canvas");
        node.modifier = modifier;
        DrawScope scope = new DrawScope();
        onDraw.invoke(scope);
        node.attributes.put("drawing", scope.operations);
        composer.endNode();
    }
}
