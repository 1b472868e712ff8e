/*
 * Drives a scale animation on a button. An ObjectAnimator stored in animator feeds progress values
 * into setProgressPercent, which blends two values from the target's delegate and applies the
 * result to the button's X and Y scale.
 */
package com.ralvalor.android.sdk.ds3_embedded_ui.internal.animation

import android.animation.ObjectAnimator
import com.ralvalor.android.sdk.ds3_embedded_ui.internal.ds3_ui_20241016_first_xp_view.Ds3Ui20241016FirstXpViewButton
import unnamed.ButtonLayout
import unnamed.DelegatingListener
import android.animation.FloatEvaluator as FractionEvaluator
import unnamed.PassthroughEncoder

internal class PercentAnimatorImpl(
    private val target: DelegatingListener,
    sr: PassthroughEncoder
) {
    private val evaluator = FractionEvaluator()

    var percent = 0f
    var animator: ObjectAnimator? = null

    // Set by the animator through the "progressPercent" property
    private fun setProgressPercent(progressPercent: Float) {
        // Values are dropped while animator is null or not started, and when they repeat the last
        // applied percent.
        animator?.run {
            if (!isStarted) return

            if (percent == progressPercent) return
            percent = progressPercent

            // The delegate must be a ButtonLayout, or this cast throws.
            with (this@PercentAnimatorImpl.target.delegate as ButtonLayout) {
                val buttonView = button
                val startScale = x
                val endScale = y
                val startState = Ds3Ui20241016FirstXpViewButton.DEFAULT_STATE

                // Linear blend that gives x at 0 and y at 1. For example, x = 1.0 and y = 0.9 at
                // progress 0.5 give 0.95.
                val evaluate = progressPercent * endScale + (1.0f - progressPercent) * startScale

                buttonView.run {
                    scaleX = evaluate
                    scaleY = evaluate
                }
            }
        }
    }
}
