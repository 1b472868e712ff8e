/*
 * Remembers one InteractionSource on the first pass, reuses it after, and chains the indication
 * with a ClickModifierElement sharing it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Stand-in for the UI toolkit's composed clickable (renderer, draws nothing): at materialization it
// remembers an interaction source and gives the indication and click elements.
public final class ClickComposedFactory implements Function3<RenderOptions, Composer, Integer, RenderOptions> {
    private final PressIndication indication;
    private final boolean enabled;
    private final SemanticRole role;
    private final Function0 onClick;

    public ClickComposedFactory(PressIndication indication, boolean enabled, SemanticRole role, Function0 onClick) {
        this.indication = indication;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public RenderOptions invoke(RenderOptions modifier, Composer composer, Integer changed) {
        composer.startReplaceGroup(-756081143);
        Object interactions = composer.rememberedValue();
        if (interactions == EmptyMarker.EMPTY) {
            interactions = new InteractionSource();
            composer.updateRememberedValue(interactions);
        }
        composer.endReplaceGroup(false);
        return PressIndication.indication(modifier, (InteractionSource) interactions, indication)
                .then(new ClickModifierElement((InteractionSource) interactions, null, false, enabled, null, role, onClick));
    }
}
