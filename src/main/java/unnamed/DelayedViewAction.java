package unnamed;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Work posted to a view. Kind 25 (ViewAttributeBinder, inputType textPassword): once the password
 * transformation is in place, the cursor goes back to the end of the text.
 */
public final class DelayedViewAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedViewAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 25 && target instanceof EditText) {
            TextView textView = (TextView) target;
            ((EditText) textView).setSelection(textView.length());
        }
    }
}
