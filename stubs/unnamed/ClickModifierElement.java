/*
 * Holds the click settings; clickAction gives onClick only while enabled, otherwise null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in for the UI toolkit's clickable modifier element (renderer, draws nothing): holds the
// click action that UiNode.click runs.
public final class ClickModifierElement extends RenderOptions {
    public final InteractionSource interactions;
    public final PressIndication indication;
    public final boolean indicationFromTheme;
    public final boolean enabled;
    public final String label;
    public final SemanticRole role;
    public final Function0 onClick;

    public ClickModifierElement(InteractionSource interactions, PressIndication indication, boolean indicationFromTheme,
            boolean enabled, String label, SemanticRole role, Function0 onClick) {
        this.interactions = interactions;
        this.indication = indication;
        this.indicationFromTheme = indicationFromTheme;
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public Function0 clickAction() {
        return enabled ? onClick : null;
    }
}
