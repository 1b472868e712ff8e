// Stand-in for the support UI libraries (app compat, recycler, coordinator; renamed internals): The window host of the options and context menu panels.
package unnamed;

import android.view.Menu;
import android.view.Window;

public abstract class MenuPanelHost {
    public PanelState[] panels;
    public boolean hasActionBar;
    public Window window;
    public boolean destroyed;
    public abstract void closePanel(PanelState panel, boolean doCallback);
    public abstract void callOnPanelClosed(int featureId, PanelState panel, Menu menu);
}
