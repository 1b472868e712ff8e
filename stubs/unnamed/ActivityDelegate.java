// Stand-in for the support UI libraries (app compat, recycler, coordinator; renamed internals): only the members its callers use.
package unnamed;

import android.view.ActionMode;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

public abstract class ActivityDelegate {
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public Window window;
    public View actionModeView;
    public ViewAnimation fadeAnimation;
    public ActionMode actionMode;
    public View subDecor;
    public abstract void updateBackCallback();
}
