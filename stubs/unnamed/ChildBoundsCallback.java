// Stand-in for the support UI libraries (app compat, recycler, coordinator; renamed internals): only the members its callers use.
package unnamed;

import android.view.View;

public interface ChildBoundsCallback {
    int getChildStart(View child);
    int getChildEnd(View child);
    int getParentStart();
    int getParentEnd();
    View getChildAt(int i);
}
