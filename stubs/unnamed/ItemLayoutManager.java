// Stand-in for the support UI libraries (app compat, recycler, coordinator; renamed internals): only the members its callers use.
package unnamed;

import android.view.View;

public abstract class ItemLayoutManager {
    public int width;
    public abstract int getPaddingLeft();
    public abstract int getPaddingRight();
    public abstract View getChildAt(int index);
}
