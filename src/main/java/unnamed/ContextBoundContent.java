/*
 * Composable content for a button labelled with the export permission settings string. Pressing it
 * first hides the export model's loading state. It then opens the system's application details
 * settings page for this app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.ralvalor.stems.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 11: the permission dialog's confirm button, which opens the app's settings page. */
public final class ContextBoundContent implements Function2 {
    public final int kind;
    public final ExportContract model;
    public final Context context;

    public ContextBoundContent(int kind, ExportContract model, Context context) {
        this.kind = kind;
        this.model = model;
        this.context = context;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The click lambda captures the model and the context, and it is built anew each time this
        // content is invoked.
        Function0 onClick = () -> {
            model.hideLoading();
            // The package URI, made from this app's package name, makes the settings screen show
            // this app's own details page.
            context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", context.getPackageName(), null)));
            return Unit.INSTANCE;
        };
        Composer c = (Composer) composer;
        Widgets.button(onClick, RenderOptions.EMPTY, true, null, null, null, null, null,
                (Function2) (cc, ch) -> {
                    Texts.text(UiResources.string(R.string.export__permission__settings, c), null, 0L, 0L, null, 0L, null,
                            0L, 0, true, 0, 0, null, c, 0, 0, 0);
                    return Unit.INSTANCE;
                }, c, 0, 0);
        return Unit.INSTANCE;
    }
}
