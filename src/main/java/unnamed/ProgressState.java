/*
 * Holds a progress value and a view; refresh invalidates that view only when one is set.
 */
package unnamed;

import android.view.View;

public class ProgressState {
    public float progress;
    public View view;
    public void refresh(boolean animate) {
        if (view != null) view.invalidate();
    }
}
