package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The app's dialogs: a title, a body, a validate button and a cancel button; a press outside dismisses. */
public final class ComposeWidgets {
    private ComposeWidgets() {
    }

    private static Function2 text(String text) {
        return (composer, changed) -> {
            Texts.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, (Composer) composer, 0, 0, 0);
            return Unit.INSTANCE;
        };
    }

    private static Function2 button(String label, Function0 onClick) {
        return (composer, changed) -> {
            Widgets.button(onClick, RenderOptions.EMPTY, true, null, null, null, null, null, text(label), (Composer) composer, 0, 0);
            return Unit.INSTANCE;
        };
    }

    /** A dialog with the given body (content) and its validate action. */
    public static void alertDialog(String title, String validate, Function0 onDismiss, Function0 onValidate, RenderOptions modifier,
            Object content, Composer composer, int changed, int defaults) {
        Widgets.dialog(onDismiss, modifier, composer, text(title), content, button(validate, onValidate),
                button(UiResources.string(android.R.string.cancel, composer), onDismiss));
    }

    /** A confirmation dialog: its message and the confirm action. */
    public static void confirmDialog(String title, String message, String confirm, Function0 onConfirm, Function0 onDismiss,
            RenderOptions modifier, Composer composer, int changed, int defaults) {
        alertDialog(title, confirm, onDismiss, onConfirm, modifier, text(message), composer, changed, defaults);
    }
}
