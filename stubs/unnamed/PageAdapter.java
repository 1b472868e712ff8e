// Stand-in for androidx.viewpager.widget.PagerAdapter (renamed AndroidX internal): supplies the
// pages of a ScrollContainer.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class PageAdapter {
    public abstract int getCount();

    /** Adds the view of the page at position to container and returns its key. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);
}
