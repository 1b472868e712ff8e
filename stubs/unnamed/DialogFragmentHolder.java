// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

import android.app.Dialog;
import android.view.View;

public abstract class DialogFragmentHolder {
    public boolean showsDialog;
    public Dialog dialog;
    public abstract View requireView();

    /** Told when the dialog is dismissed. */
    public android.content.DialogInterface.OnDismissListener dismissListener;
}
