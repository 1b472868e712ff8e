/*
 * When the composer invokes it, renders a button that runs DismissAction on the export model with
 * argument 1, labelled with the localized export-cancel string. The kind field is kept as given.
 */
package unnamed;

import com.ralvalor.stems.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 13: the permission dialog's cancel button. */
public final class ViewModelBoundContent implements Function2 {
    public final int kind;
    public final ExportContract model;

    public ViewModelBoundContent(int kind, ExportContract model) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The label lambda ignores its own composer parameter cc and draws into c, the composer
        // passed to invoke, so the text joins the button content being composed there.
        Widgets.button(new DismissAction(model, 1), RenderOptions.EMPTY, true, null, null, null, null, null,
                (Function2) (cc, ch) -> {
                    Texts.text(UiResources.string(R.string.player__export__cancel, c), null, 0L, 0L, null, 0L, null,
                            0L, 0, true, 0, 0, null, c, 0, 0, 0);
                    return Unit.INSTANCE;
                }, c, 0, 0);
        return Unit.INSTANCE;
    }
}
