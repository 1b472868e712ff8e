/*
 * Builds an OnBoardingCompleteAction once inflation finishes, from a target resource id plus the
 * next-action candidates and filter taken from its child views. The id comes from styled
 * attributes or setTargetResId. getAction logs an error and returns null until onFinishInflate has
 * run.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import unnamed.Action
import unnamed.DebugLog
import unnamed.OnBoardingCompleteAction
import unnamed.StyleableAttrs
import java.util.Objects

internal class DynamicScreenOnBoardingCompleteActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), DynamicScreenActionView {

    private var targetResId = 0
    private var onBoardingCompleteAction: OnBoardingCompleteAction? = null

    init {
        extractAttrs(context, attrs)
    }

    private fun extractAttrs(context: Context, attrs: AttributeSet?) {
        // Without an attribute set, targetResId keeps its default of 0.
        attrs ?: return

        // The constructor's defStyleAttr is not used here; 0 is passed for both default style
        // arguments.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.OnBoardingCompleteActionView,
            0,
            0
        )
        // finally recycles the typed array even when reading the id throws.
        try {
            targetResId = typedArray.getResourceId(0, 0)
        } finally {
            typedArray.recycle()
        }
    }

    fun setTargetResId(targetResId: Int) {
        this.targetResId = targetResId
    }

    override fun getAction(): Action? {
        if (onBoardingCompleteAction != null) {
            return onBoardingCompleteAction
        } else {
            DebugLog.logError("getAction should be called after inflate.")
            return null
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val children = DynamicScreenActionViewUtils.collectChildren(this)

        // Both requireNonNull calls throw if a utility returns null, ending inflation with an
        // exception.
        onBoardingCompleteAction = OnBoardingCompleteAction(
            targetResId,
            Objects.requireNonNull(DynamicScreenActionViewUtils.extractNextActionCandidates(children)),
            Objects.requireNonNull(DynamicScreenActionViewUtils.extractFilter(children)),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    companion object {
        const val ds_onBoardingCompleteActionTarget = "ds_target"
    }
}
