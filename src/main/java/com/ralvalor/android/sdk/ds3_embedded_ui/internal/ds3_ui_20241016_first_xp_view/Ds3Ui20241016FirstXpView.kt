package com.ralvalor.android.sdk.ds3_embedded_ui.internal.ds3_ui_20241016_first_xp_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ralvalor.android.sdk.ds3_embedded_ui.Ds3Ui20240606FirstXp5StepsView
import com.ralvalor.stems.R
import unnamed.DynamicScreenViewModel
import unnamed.FirstXpStepsController

internal class Ds3Ui20241016FirstXpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private val contentView: View = View.inflate(context, R.layout.ds3_ui_20241016_first_xp_view, this)

    private val stepsContainer: FrameLayout = contentView.findViewById<FrameLayout>(R.id.ds3_ui_20241016_first_xp_view_steps)!!

    /** The steps container, where step views are swapped in (TaskRunnable kinds 18 and 19). */
    val contentContainer: FrameLayout
        get() = stepsContainer

    /**
     * This resolves only when the direct parent is a Ds3Ui20240606FirstXp5StepsView. Any other
     * parent yields null.
     */
    private val sparkActionHandler: DynamicScreenViewModel?
        get() {
            return with (parent) {
                when (this) {
                    is Ds3Ui20240606FirstXp5StepsView -> {
                        dynamicScreenViewModel
                    }
                    else -> null
                }
            }
        }

    /**
     * No locking is needed, as attach and detach run on the UI thread. The lambda re-reads the
     * parent on each call, not when FirstXpStepsController is built.
     */
    private val userActionLazy = lazy(LazyThreadSafetyMode.NONE) {
        FirstXpStepsController(stepsContainer) { sparkActionHandler }
    }

    private val userAction by userActionLazy

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        userAction.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        userAction.onDetachedFromWindow()
    }

    /** A step's "Continue" (ClickHandler kind 1). */
    fun onContinue() = userAction.onContinue()
}
