package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/** Fills a progress bar from 0 to its maximum over the animation's duration. */
public final class ProgressAnimation extends Animation {
    private final ProgressBar progressBar;

    public ProgressAnimation(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        progressBar.setProgress(Math.round(interpolatedTime * progressBar.getMax()));
    }
}
