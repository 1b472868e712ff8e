package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeHelpers.showLibraryBottomSheet: runs it again with the arguments it got. */
public final class LibraryLambda implements Function2 {
    public final RenderOptions modifier;
    public final int changed;
    public final int kind;

    public LibraryLambda(RenderOptions modifier, int changed, int kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ComposeHelpers.showLibraryBottomSheet(modifier, (Composer) composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
