/*
 * Carries the settings for an InjectTextAction: a target resource id, the text, and an
 * HTML-parsing switch, read from styled attributes or set through setters. In onFinishInflate it
 * builds that action once, adding data from its child views: the first billing text child's
 * action, the next-action candidates and the filter. getAction logs an error and returns null
 * until that build has run. Setter calls made afterwards do not change the built action.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import unnamed.Action
import unnamed.DebugLog
import unnamed.InjectBillingTextAction
import unnamed.InjectTextAction
import unnamed.StyleableAttrs
import java.util.Objects

internal class DynamicScreenInjectTextActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), DynamicScreenActionView {

    private var targetResId: Int
    private var disableHtmlParsing = false
    /**
     * Null unless the attribute at index 1 or setStringToInject supplied it; if it is still null
     * when onFinishInflate runs, textString!! throws a NullPointerException.
     */
    private var textString: String?

    private var injectTextAction: InjectTextAction? = null
    private var embeddedInjectBillingActions: InjectBillingTextAction? = null

    init {
        val attributes = context.obtainStyledAttributes(
            attrs, StyleableAttrs.InjectTextActionView, defStyleAttr, 0
        )
        targetResId = attributes.getResourceId(2, 0)
        disableHtmlParsing = attributes.getBoolean(0, false)
        textString = attributes.getString(1)
        attributes.recycle()
    }

    fun setTargetResId(targetResId: Int) {
        this.targetResId = targetResId
    }

    fun setStringToInject(stringToInject: String) {
        textString = stringToInject
    }

    /**
     * Stores the inverse, so enableHtmlParsing(true) leaves disableHtmlParsing false.
     */
    fun enableHtmlParsing(enable: Boolean) {
        disableHtmlParsing = !enable
    }

    override fun getAction(): Action? {
        if (injectTextAction != null) {
            return injectTextAction
        } else {
            DebugLog.logError("getAction should be called after inflate")
            return null
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The Objects.requireNonNull calls below throw if the utilities return null for candidates
        // or filter, so inflation fails instead of producing a partial action.
        val children = DynamicScreenActionViewUtils.collectChildren(this)

        // The first billing text action among the children, if any, is extracted...
        embeddedInjectBillingActions = extractFirstBillingAction(children)
        // ...to be embedded in the inject text action

        injectTextAction = InjectTextAction(
            targetResId,
            textString!!,
            disableHtmlParsing,
            embeddedInjectBillingActions,
            Objects.requireNonNull(DynamicScreenActionViewUtils.extractNextActionCandidates(children)),
            Objects.requireNonNull(DynamicScreenActionViewUtils.extractFilter(children)),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    // Returns the action of the first billing text action view among the children, if any.
    private fun extractFirstBillingAction(children: List<View>): InjectBillingTextAction? {
        // map is eager, so every billing child's action is cast before only the first is kept; a
        // child whose getAction returned null makes that cast throw.
        return children
            .filterIsInstance<DynamicScreenInjectBillingTextActionView>()
            .map { view ->
                view.getAction() as InjectBillingTextAction
            }
            .firstOrNull()
    }

    companion object {
        const val ds_injectTextDisableHtmlParsing = "ds_injectTextDisableHtmlParsing"
        const val ds_injectTextString = "ds_injectTextString"
        const val ds_injectTextTarget = "ds_target"
    }
}
