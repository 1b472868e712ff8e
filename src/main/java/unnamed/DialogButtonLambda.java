/*
 * Composable content of the export done dialog, chosen by kind; with a callback it draws a button,
 * and without one it draws plain text.
 */
package unnamed;

import com.ralvalor.stems.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The export done dialog's slots: 1 its title, 2 its text, 3 the share button, 4 the close button
 * (the buttons run the callback they hold).
 */
public final class DialogButtonLambda implements Function2 {
    public final Function0 onClick;
    public final int kind;

    public DialogButtonLambda(Function0 onClick, int kind, byte unused) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int label;
        switch (kind) {
            case 1: label = R.string.player__export__done_title; break;
            case 2: label = R.string.player__export__done_text; break;
            case 3: label = R.string.player__export__share; break;
            // Kind 4 and any other value fall through to the close label.
            default: label = R.string.player__export__close;
        }
        String text = UiResources.string(label, c);
        // Null is the text case: the button built below gets a copy with no callback as its
        // content, so its label is drawn as text inside it.
        if (onClick == null) {
            Texts.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, c, 0, 0, 0);
        } else {
            // For example, kind 3 with a callback gives a button that runs the callback, labeled
            // with the share string.
            Widgets.button(onClick, RenderOptions.EMPTY, true, null, null, null, null, null,
                    new DialogButtonLambda(null, kind, (byte) 0), c, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
