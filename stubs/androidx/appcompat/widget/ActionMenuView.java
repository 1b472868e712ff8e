// Stand-in for the app bar library's menu view: its overflow presenter (W).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.OverflowPresenter;

public class ActionMenuView extends LinearLayout {
    public OverflowPresenter W;

    public ActionMenuView(Context context) {
        super(context);
    }
}
