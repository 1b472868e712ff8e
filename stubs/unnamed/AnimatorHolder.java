// Stand-in for a view's fade animator and its phase (1 running, 2 shown, 3 fading out).
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorHolder {
    public final ValueAnimator animator;
    public int phase;

    public AnimatorHolder(ValueAnimator animator) {
        this.animator = animator;
    }
}
