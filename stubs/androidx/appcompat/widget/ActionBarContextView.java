// Stand-in for the app bar library's action-mode bar: its content padding (a0..c0) is applied by k().
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarContextView extends FrameLayout {
    public int a0;
    public int b0;
    public int c0;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public void k() {
        setPadding(a0, b0, c0, getPaddingBottom());
    }
}
