// Stand-in for the app bar library's overflow menu presenter: dismisses its open popup.
package unnamed;

import android.widget.PopupWindow;

public final class OverflowPresenter {
    public PopupWindow popup;

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
