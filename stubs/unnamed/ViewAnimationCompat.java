// Stand-in for the support UI libraries (app compat, recycler, coordinator; renamed internals): only the members its callers use.
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class ViewAnimationCompat {
    public static ViewAnimation animate(View view) {
        ViewPropertyAnimator animator = view.animate();
        return new ViewAnimation() {
            public void cancel() { animator.cancel(); }
            public ViewAnimation alpha(float value) { animator.alpha(value); return this; }
            public void setListener(AnimationEndListener listener) { animator.withEndAction(listener); }
        };
    }
}
