package unnamed

import android.widget.FrameLayout

/**
 * Runs the steps of the first-experience embedded UI in its steps container. The step view the
 * code has (FirstXpStepView: the separation progress, then "continue") is shown on the first
 * attach; viewModel gives the host the steps report to: its "Continue" runs the container's next step,
 * the action the web view's go_to_next_page_navigation_action runs.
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

    fun onContinue() {
        viewModel()?.executeAction(NextStepAction(-1, null, null, 200, listOf(), ActionMetadata()))
    }
}
