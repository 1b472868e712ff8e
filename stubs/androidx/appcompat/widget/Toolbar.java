// Stand-in for the app bar library's toolbar: its menu view (d).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    public ActionMenuView d;

    public Toolbar(Context context) {
        super(context);
    }
}
