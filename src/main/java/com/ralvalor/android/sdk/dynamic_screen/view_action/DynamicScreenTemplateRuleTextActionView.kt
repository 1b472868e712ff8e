/*
 * Builds an UnhandledAction once inflation finishes, from a target resource id plus the
 * next-action candidates and filter of its child views. The id comes from styled attributes or
 * setTargetResId. getAction logs an error and returns null until onFinishInflate has run.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import unnamed.Action
import unnamed.DebugLog
import unnamed.StyleableAttrs
import unnamed.UnhandledAction

internal class DynamicScreenTemplateRuleTextActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr), DynamicScreenActionView {

    private var targetResId = 0
    private var unhandledAction: UnhandledAction? = null

    init {
        extractAttrs(context, attrs)
    }

    private fun extractAttrs(context: Context, attrs: AttributeSet?) {
        // With no attribute set the id stays 0; defStyleAttr is ignored, and 0 is passed for both
        // default style arguments.
        attrs ?: return

        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.TemplateRuleTextActionView,
            0,
            0,
        )
        try {
            targetResId = typedArray.getResourceId(
                0,
                0
            )
        } finally {
            typedArray.recycle()
        }
    }

    override fun getAction(): Action? {
        if (unhandledAction != null) {
            return unhandledAction
        } else {
            DebugLog.logError("getAction should be called after inflate")
            return null
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    fun setTargetResId(targetResId: Int) {
        this.targetResId = targetResId
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val children = DynamicScreenActionViewUtils.collectChildren(this)

        // The id is read once here, so setTargetResId calls after inflation do not affect the
        // built action.
        val currentResId = targetResId
        // Unlike the sibling action views, candidates and filter are passed on without a null
        // check, so a null result reaches UnhandledAction unchanged.
        val nextActionCandidates = DynamicScreenActionViewUtils.extractNextActionCandidates(children)
        val filter = DynamicScreenActionViewUtils.extractFilter(children)
        unhandledAction = UnhandledAction(currentResId, nextActionCandidates, filter)
    }

    companion object {
        const val ds_templateRuleTextActionTarget = "ds_target"
    }
}
