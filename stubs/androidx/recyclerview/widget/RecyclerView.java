// Stand-in for the list library's recycling list view: its layout manager (Q), the scroll state, and fling requests.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    /** Layout manager: e() tells whether it scrolls vertically, d() whether it scrolls horizontally. */
    public LayoutManager Q;
    /** Distance scrolled by the current gesture, vertically (E0) and horizontally (D0). */
    public float E0;
    public float D0;
    private int scrollState;
    private int flingVelocityX;
    private int flingVelocityY;

    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public abstract static class LayoutManager {
        public abstract boolean e();

        public abstract boolean d();
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    public int getScrollState() {
        return scrollState;
    }

    /** Stops any scroll in progress. */
    public void stopScroll() {
        setScrollState(0);
        flingVelocityX = 0;
        flingVelocityY = 0;
    }

    public void o0() {
        stopScroll();
    }

    /** Starts a fling clamped to [-max, max] on each axis; false when no velocity is left. */
    public boolean I(int velocityX, int velocityY, int minVelocity, int maxVelocity) {
        if (Math.abs(velocityX) < minVelocity) {
            velocityX = 0;
        }
        if (Math.abs(velocityY) < minVelocity) {
            velocityY = 0;
        }
        if (velocityX == 0 && velocityY == 0) {
            return false;
        }
        flingVelocityX = Math.max(-maxVelocity, Math.min(maxVelocity, velocityX));
        flingVelocityY = Math.max(-maxVelocity, Math.min(maxVelocity, velocityY));
        setScrollState(2);
        return true;
    }
}
