// Stand-in for androidx.viewpager.widget.ViewPager (renamed AndroidX internal, not on Maven
// Central): shows one page of its adapter at a time, sliding to a new page over the scroller's
// duration, and tells its listeners about page changes. Touch paging is not reproduced.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ScrollContainer extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    /** The scroller whose duration page changes use; a subclass may replace it (field "L"). */
    private Scroller L;
    private PageAdapter adapter;
    private int currentItem;
    private final HashMap<Integer, Object> items = new HashMap<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public ScrollContainer(Context context) {
        this(context, null);
    }

    public ScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        L = new Scroller(context);
    }

    public PageAdapter getAdapter() {
        return adapter;
    }

    /** Builds every page of the adapter and shows the first one. */
    public void setAdapter(PageAdapter adapter) {
        if (this.adapter != null) {
            for (Integer position : new ArrayList<>(items.keySet())) {
                this.adapter.destroyItem(this, position, items.get(position));
            }
            items.clear();
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                items.put(i, adapter.instantiateItem(this, i));
            }
        }
        showCurrent(0);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (target == currentItem) {
            return;
        }
        int previous = currentItem;
        currentItem = target;
        showCurrent(smoothScroll ? target > previous ? 1 : -1 : 0);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(target);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }


    /** direction: 1 slides in from the right, -1 from the left, 0 shows at once. */
    private void showCurrent(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean current = adapter != null && adapter.isViewFromObject(child, items.get(currentItem));
            child.setVisibility(current ? VISIBLE : GONE);
            if (current && direction != 0 && getWidth() > 0) {
                child.setTranslationX(direction * getWidth());
                child.animate().translationX(0).setDuration(L.durationMs).start();
            }
        }
    }
}
