// Stand-in for the player's skip buttons' icons (renderer, draws nothing): icon nodes named for
// the direction and the 15 s that the skips move, short enough to show whole in the 40dp button.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconButtonHelper {
    public static final Function2 BACKWARD_CONTENT = icon("-15s");
    public static final Function2 FORWARD_CONTENT = icon("+15s");

    private IconButtonHelper() {
    }

    private static Function2 icon(String description) {
        return (composer, changed) -> {
            Widgets.icon(null, description, RenderOptions.EMPTY, 0L, (Composer) composer, 0, 0);
            return Unit.INSTANCE;
        };
    }
}
