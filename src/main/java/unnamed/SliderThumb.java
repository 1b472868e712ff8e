/*
 * Draws the value slider's thumb as a leaf UI node when the slider invokes it with composer
 * arguments. It stores the thumb colour and the enabled flag as node attributes, then ends the
 * node before returning.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The value slider's thumb, in the slider's colours, enabled or not. */
public final class SliderThumb implements Function3 {
    public final InteractionSource interactions;
    public final SliderMarks colors;
    public final boolean enabled;

    public SliderThumb(InteractionSource interactions, SliderMarks colors, boolean enabled) {
        this.interactions = interactions;
        this.colors = colors;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object sliderPosition, Object composer, Object changed) {
        UiNode node = ((Composer) composer).leaf("sliderThumb");
        // Null colours give a colour of 0L rather than failing.
        node.attributes.put("color", colors == null ? 0L : colors.thumbColor);
        node.attributes.put("enabled", enabled);
        ((Composer) composer).endNode();
        return Unit.INSTANCE;
    }
}
