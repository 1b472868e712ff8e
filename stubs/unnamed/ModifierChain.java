// Stand-in for the UI toolkit's modifier materializer (renderer, draws nothing): expands composed
// elements by running their factories in the current composition.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ModifierChain {
    private ModifierChain() {
    }

    public static RenderOptions materialize(Composer composer, RenderOptions modifier) {
        boolean composed = false;
        for (Object element : modifier.elements) {
            composed |= element instanceof RenderOptions.Composed;
        }
        if (!composed) {
            return modifier;
        }
        composer.startReplaceGroup(1219399079);
        RenderOptions result = RenderOptions.EMPTY;
        for (Object element : modifier.elements) {
            if (element instanceof RenderOptions.Composed) {
                RenderOptions made = (RenderOptions) ((RenderOptions.Composed) element).factory.invoke(RenderOptions.EMPTY, composer, 0);
                result = result.then(materialize(composer, made));
            } else {
                result = result.then(element);
            }
        }
        composer.endReplaceGroup(false);
        return result;
    }
}
