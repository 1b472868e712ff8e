/*
 * Static entry point that hands every argument, the composer and both int arguments included,
 * unchanged to ComposeWidgets.confirmDialog; the private constructor keeps it from being
 * instantiated.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The delete confirmation: the app's confirmation dialog. */
public final class DeleteDialogs {
    private DeleteDialogs() {
    }

    public static void confirm(String title, String message, String confirm, Function0 onConfirm, Function0 onDismiss,
            RenderOptions modifier, Composer composer, int changed, int defaults) {
        ComposeWidgets.confirmDialog(title, message, confirm, onConfirm, onDismiss, modifier, composer, changed, defaults);
    }
}
