/*
 * Stores the tap settings; only onTap is read back, as the click action.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in for the UI toolkit's tap-gesture modifier element (renderer, draws nothing).
public final class TapElement extends RenderOptions {
    public final InteractionSource interactions;
    public final Function0 onTap;
    public final Object key;
    public final boolean consume;

    public TapElement(InteractionSource interactions, Function0 onTap, Object key, boolean consume) {
        this.interactions = interactions;
        this.onTap = onTap;
        this.key = key;
        this.consume = consume;
    }

    @Override
    public Function0 clickAction() {
        return onTap;
    }
}
