/*
 * Draws one icon whose name is chosen once from the playing flag fixed at construction, so this
 * instance keeps the same icon however often it is invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 0: the play button's icon, pause while playing and play otherwise. */
public final class PlayIconContent implements Function2 {
    public final int kind;
    public final boolean playing;

    public PlayIconContent(int kind, boolean playing) {
        this.kind = kind;
        this.playing = playing;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only the icon name varies; the other arguments are always null, empty options, 0L and
        // zero flags.
        Widgets.icon(null, playing ? "pause" : "play", RenderOptions.EMPTY, 0L, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
