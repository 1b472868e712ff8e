/*
 * Full-screen step view that inflates its layout, binds six child views and, on its first
 * attachment, plays a three-second progress animation before posting a timed callback.
 * showValidated fades out the progress bar and its title. It then fades and scales in two titles,
 * a validated marker and a continue button. The static hasAnimated flag is shared by every
 * instance. After the first attach in a process, each later attach skips the progress run and goes
 * straight to showValidated.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ralvalor.stems.R;

public final class FirstXpStepView extends FrameLayout {

    public final View root;
    public final View progressTitle;
    public final ProgressBar progressBar;
    public final View validatedTitle1;
    public final View validatedTitle2;
    public final View validated;
    public final View continueButton;

    public FirstXpStepView(Context context) {
        super(context, null, 0);
        View inflated = View.inflate(context, R.layout.ds3_ui_20241016_first_xp_step_4_view, this);
        this.root = inflated;
        View progressTitleView = findView(R.id.ds3_ui_20241016_first_xp_step_4_view_progress_title);
        this.progressTitle = progressTitleView;
        View progressView = findView(R.id.ds3_ui_20241016_first_xp_step_4_view_progress);
        progressView.getClass();
        this.progressBar = (ProgressBar) progressView;
        View title1View = findView(R.id.ds3_ui_20241016_first_xp_step_4_view_validated_title_1);
        this.validatedTitle1 = title1View;
        View title2View = findView(R.id.ds3_ui_20241016_first_xp_step_4_view_validated_title_2);
        this.validatedTitle2 = title2View;
        View validatedView = findView(R.id.ds3_ui_20241016_first_xp_step_4_view_validated);
        this.validated = validatedView;
        View continueView = findView(R.id.ds3_ui_20241016_first_xp_step_4_view_continue);
        this.continueButton = continueView;
        // Being clickable makes this view consume touches, so taps do not fall through to views
        // behind it.
        setClickable(true);
        setBackgroundColor(-16777216);
        // Turns off child clipping so the scale-up animations in showValidated are not cut at
        // child bounds.
        setClipChildren(false);
        continueView.setOnClickListener(new ClickHandler(1));
    }

    /**
     * Looks up the id inside the inflated root, and getClass() makes a missing id fail at once
     * with NullPointerException.
     */
    public final View findView(int id) {
        View found = this.root.findViewById(id);
        found.getClass();
        return found;
    }

    /**
     * Each alpha and scale is set before its animate() call, so the animations start from a known
     * state whether or not the progress run had finished. The marker grows from scale 0.2 over 400
     * ms, and the overshoot interpolator carries it slightly past 1.0 before it settles. The
     * continue button grows from 0.2 with the animator's default timing.
     */
    public final void showValidated() {
        ProgressBar progressBar = this.progressBar;
        progressBar.setAlpha(1.0f);
        View view = this.progressTitle;
        view.setAlpha(1.0f);
        progressBar.animate().alpha(0.0f);
        view.animate().alpha(0.0f);
        View view2 = this.validatedTitle1;
        view2.setAlpha(0.0f);
        View view3 = this.validatedTitle2;
        view3.setAlpha(0.0f);
        View view4 = this.validated;
        view4.setAlpha(0.0f);
        view4.setScaleX(0.2f);
        view4.setScaleY(0.2f);
        view2.animate().alpha(1.0f);
        view3.animate().alpha(1.0f);
        ViewPropertyAnimator animator = view4.animate();
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(400L);
        animator.alpha(1.0f).scaleX(1.0f).scaleY(1.0f);
        View view5 = this.continueButton;
        view5.setAlpha(0.0f);
        view5.setScaleX(0.2f);
        view5.setScaleY(0.2f);
        view5.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f);
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every alpha is reset on each attach, so the validated views stay hidden until the chosen
        // path reveals them.
        ProgressBar progressBar = this.progressBar;
        progressBar.setAlpha(1.0f);
        this.progressTitle.setAlpha(1.0f);
        this.validatedTitle1.setAlpha(0.0f);
        this.validatedTitle2.setAlpha(0.0f);
        this.validated.setAlpha(0.0f);
        this.continueButton.setAlpha(0.0f);
        // hasAnimated is static, so this branch is taken for every instance after the first attach
        // anywhere in the process.
        if (hasAnimated) {
            showValidated();
            return;
        }
        // Set before the animation starts, so a detach and reattach during the run shows the
        // validated state instead of restarting the progress.
        hasAnimated = true;
        Animation animation = new ProgressAnimation(progressBar);
        animation.setInterpolator(new AccelerateInterpolator(1.2f));
        animation.setStartOffset(150L);
        animation.setDuration(3000L);
        progressBar.startAnimation(animation);
        // 150 ms start offset plus 3000 ms duration ends at 3150 ms, so the runnable posted at
        // 3300 ms fires about 150 ms after the bar animation ends.
        postDelayed(new MultiTaskRunnable(5, this), 3300L);
    }

    public static boolean hasAnimated = false;
}
