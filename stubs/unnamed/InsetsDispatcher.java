// Stand-in for the UI toolkit's default insets dispatch after a listener ran: the insets pass on unchanged.
package unnamed;

import android.view.View;

public final class InsetsDispatcher {
    private InsetsDispatcher() {
    }

    public static WindowInsetsWrapper dispatchApplyInsets(View view, WindowInsetsWrapper insets) {
        return insets;
    }
}
