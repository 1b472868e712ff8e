// Stand-in for the support UI libraries (app compat, recycler, coordinator; renamed internals): only the members its callers use.
package unnamed;

import android.content.Context;
import android.view.ActionMode;

public abstract class ActionModeCallbackWrapper {
    public ActionMode.Callback callback;
    public MenuMap menus;
    public Context context;
    public abstract ActionModeAdapter wrap(SupportActionMode mode);
}
