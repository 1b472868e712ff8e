// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: keeps the last window insets (Q) and whether they draw a status bar background (R); lays children over each other.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvalor.stems.R;
import unnamed.WindowInsetsWrapper;

public class CoordinatorLayout extends ViewGroup {
    public WindowInsetsWrapper Q;
    public boolean R;
    public CoordinatorLayout(Context context) {
        super(context);
    }
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
