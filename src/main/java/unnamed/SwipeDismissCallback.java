/*
 * Lets a view slide horizontally from the left edge it had when captured, fading it as it moves.
 * On release, the view settles either back to that edge or a full width away. onViewCaptured
 * records the pointer and the starting left, which the clamping, fading and release logic then
 * measure against. A release posts a SettleRunnable only when swipeBehavior.a.n returns true for
 * the target.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback extends ViewDragCallback {
    /**
     * -1 means no pointer is held; tryCaptureView then accepts any pointer, and otherwise only the
     * same one.
     */
    public int activePointerId;
    public int originalLeft;
    public final SwipeDismissBehavior swipeBehavior;
    
    public SwipeDismissCallback(final SwipeDismissBehavior swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
        this.activePointerId = -1;
    }
    
    @Override
    public int clampViewPositionHorizontal(final View view, final int n) {
        final boolean isRtl = view.getLayoutDirection() == 1;
        final int d = this.swipeBehavior.d;
        // bounds follow the allowed swipe direction and the layout direction
        int min;
        int max;
        // When swipeBehavior.d is 0, the range is [left, left + width] in left-to-right layouts
        // and [left - width, left] in right-to-left. When d is 1, the two ranges swap. Any other
        // value allows [left - width, left + width]. For example, with left 0, width 300, d 0 and
        // left-to-right, -50 clamps to 0 and 400 clamps to 300.
        if (d == 0) {
            min = this.originalLeft;
            if (isRtl) {
                min -= view.getWidth();
                max = this.originalLeft;
            }
            else {
                max = view.getWidth() + min;
            }
        }
        else {
            min = this.originalLeft;
            if (d == 1) {
                if (isRtl) {
                    max = view.getWidth() + min;
                }
                else {
                    min -= view.getWidth();
                    max = this.originalLeft;
                }
            }
            else {
                min -= view.getWidth();
                max = this.originalLeft + view.getWidth();
            }
        }
        return Math.min(Math.max(min, n), max);
    }
    
    @Override
    public int clampViewPositionVertical(final View view, final int n) {
        // Vertical movement is locked to the view's current top.
        return view.getTop();
    }
    
    @Override
    public int getViewHorizontalDragRange(final View view) {
        return view.getWidth();
    }
    
    @Override
    public void onViewCaptured(final View view, final int activePointerId) {
        this.activePointerId = activePointerId;
        this.originalLeft = view.getLeft();
        final ViewParent parent = view.getParent();
        if (parent != null) {
            final SwipeDismissBehavior swipeBehavior = this.swipeBehavior;
            // swipeBehavior.c is true only for the duration of the disallow-intercept request.
            swipeBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeBehavior.c = false;
        }
    }
    
    @Override
    public void onViewDragStateChanged(final int n) {
    }
    
    @Override
    public void onViewPositionChanged(final View view, int left, final int n) {
        final float n2 = (float)view.getWidth();
        final SwipeDismissBehavior swipeBehavior = this.swipeBehavior;
        final float n3 = n2 * swipeBehavior.e;
        final float n4 = view.getWidth() * swipeBehavior.f;
        // Alpha stays 1 up to width × e of travel, is 0 from width × f on, and falls linearly in
        // between. For example, with width 200, e 0.1 and f 0.6, the limits are 20 and 120, and 70
        // of travel gives 1 - 50/100 = 0.5.
        final float abs = Math.abs(left - this.originalLeft);
        if (abs <= n3) {
            view.setAlpha(1.0f);
        }
        else if (abs >= n4) {
            view.setAlpha(0.0f);
        }
        else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - (abs - n3) / (n4 - n3)), 1.0f));
        }
    }
    
    @Override
    public void onViewReleased(final View view, final float xvel, final float yvel) {
        this.activePointerId = -1;
        final int width = view.getWidth();
        boolean dismiss = false;
        final SwipeDismissBehavior swipeBehavior = this.swipeBehavior;
        int targetLeft;
        settle: {
            // A nonzero velocity dismisses unless swipeBehavior.d rules out that direction. With
            // zero velocity, the view dismisses once it has travelled at least half the width;
            // with width 300, a travel of 150 dismisses and 149 settles back.
            if (xvel != 0.0f) {
                final boolean isRtl = view.getLayoutDirection() == 1;
                final int direction = swipeBehavior.d;
                // a fling dismisses only when it points in an allowed direction
                if (direction != 2 && (direction == 0 ? (isRtl ? !(xvel < 0.0f) : !(xvel > 0.0f))
                        : direction != 1 || (isRtl ? !(xvel > 0.0f) : !(xvel < 0.0f)))) {
                    targetLeft = this.originalLeft;
                    break settle;
                }
            }
            else if (Math.abs(view.getLeft() - this.originalLeft) < Math.round(view.getWidth() * 0.5f)) {
                targetLeft = this.originalLeft;
                break settle;
            }
            // A leftward fling always targets a full width to the left. Otherwise, the side the
            // view has moved to chooses the target.
            if (!(xvel < 0.0f)) {
                if (view.getLeft() >= this.originalLeft) {
                    targetLeft = this.originalLeft + width;
                }
                else {
                    targetLeft = this.originalLeft - width;
                }
            }
            else {
                targetLeft = this.originalLeft - width;
            }
            dismiss = true;
        }
        if (swipeBehavior.a.n(targetLeft, view.getTop())) {
            view.postOnAnimation(new SettleRunnable(swipeBehavior, view, dismiss));
        }
    }
    
    @Override
    public boolean tryCaptureView(final View view, final int n) {
        final int activePointerId = this.activePointerId;
        boolean b = true;
        // While another pointer is held, capture is refused without consulting swipeBehavior.r.
        if (activePointerId != -1 && activePointerId != n) {
            b = false;
        }
        else if (!this.swipeBehavior.r(view)) {
            return false;
        }
        return b;
    }
}
