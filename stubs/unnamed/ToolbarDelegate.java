// Stand-in for the app bar delegate's action-mode state that insets are applied to.
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarContextView;

public final class ToolbarDelegate {
    public ActionBarContextView contextView;
    public ViewGroup subDecor;
    public Rect insetsRect;
    public Rect localInsetsRect;
    public boolean overlayActionMode;
}
