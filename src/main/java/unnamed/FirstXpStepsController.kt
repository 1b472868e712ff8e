package unnamed

import android.widget.FrameLayout

/**
 * Runs the steps of the first-experience embedded UI in its steps container. The step view the
 * code has (FirstXpStepView: the separation progress, then "continue") is shown on the first
 * attach; viewModel gives the host the steps report to.
 */
class FirstXpStepsController(
    private val stepsContainer: FrameLayout,
    private val viewModel: () -> DynamicScreenViewModel?,
) {
    fun onAttachedToWindow() {
        if (stepsContainer.childCount == 0) {
            stepsContainer.addView(FirstXpStepView(stepsContainer.context))
        }
    }

    fun onDetachedFromWindow() {}
}
