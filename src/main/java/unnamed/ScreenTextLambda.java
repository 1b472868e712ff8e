/*
 * Draws a fixed string as text inside a composition when invoked with a Composer and a changed
 * mask. Both kinds run the same code. When the composer declines to execute, the group is skipped
 * and nothing is emitted.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenTextLambda implements Function2 {
    public final int kind;

    public final String text;

    public ScreenTextLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer renderState = (Composer) composer;
        int changedInt = (Integer) changed;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (kind) {
            case 0:
                // Passes bit 0 of changed and whether its low two bits differ from 2; for example,
                // changed = 2 passes 0 and false, letting the composer skip the group, while
                // changed = 3 passes 1 and true, so the text is emitted with default arguments.
                if (renderState.shouldExecute(changedInt & 1, (changedInt & 3) != 2 ? true : z)) {
                    Texts.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, renderState, 0, 0, 262142);
                } else {
                    renderState.skipGroup();
                }
                return unit;
            default:
                if (renderState.shouldExecute(changedInt & 1, (changedInt & 3) != 2 ? true : z)) {
                    Texts.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, renderState, 0, 0, 262142);
                } else {
                    renderState.skipGroup();
                }
                return unit;
        }
    }
}
