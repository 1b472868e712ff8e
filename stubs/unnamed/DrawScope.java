// Stand-in for the UI toolkit's draw scope (renderer, draws nothing): records what was asked to be
// drawn, in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DrawScope {
    public final List<Object> operations = new ArrayList<>();

    public void drawContent() {
        operations.add("content");
    }

    public void translate(float x, float y) {
        operations.add(new float[] {x, y});
    }
}
