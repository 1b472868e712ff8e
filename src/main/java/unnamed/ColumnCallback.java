/*
 * Composable lambda that records a sliderTrack leaf. Its brush, inactive colour and enabled flag
 * come from the captured slider colours.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Kind 1: the slider's track, in the app's colours, enabled or not. */
public final class ColumnCallback implements Function3 {
    public final SliderState colors;
    public final boolean enabled;
    public final int kind;

    public ColumnCallback(SliderState colors, boolean enabled, int kind) {
        this.colors = colors;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sliderPosition, Object composer, Object changed) {
        UiNode node = ((Composer) composer).leaf("sliderTrack");
        node.attributes.put("brush", colors.activeBrush);
        // A disabled track uses the disabled inactive colour; the active brush is the same either
        // way.
        node.attributes.put("inactiveColor", enabled ? colors.enabledInactiveColor : colors.disabledInactiveColor);
        node.attributes.put("enabled", enabled);
        ((Composer) composer).endNode();
        return Unit.INSTANCE;
    }
}
