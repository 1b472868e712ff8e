/*
 * A frame layout whose progress view, root view (itself at construction) and listener are public
 * fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PageView extends FrameLayout {
    public View progressView;
    public View rootView;
    public PageListener listener;
    public PageView(Context context) {
        super(context);
        rootView = this;
    }
}
