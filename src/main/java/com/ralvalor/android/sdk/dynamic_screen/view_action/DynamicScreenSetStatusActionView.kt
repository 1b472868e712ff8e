/*
 * Builds a FormFieldAction once inflation finishes, pairing a key and a boolean status with a
 * target resource id, plus the next-action candidates and filter from its child views. Values come
 * from styled attributes or the setters, which only matter if called before onFinishInflate.
 * getAction returns null until then.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import unnamed.Action
import unnamed.DebugLog
import unnamed.FormFieldAction
import unnamed.StyleableAttrs
import java.util.Objects

internal class DynamicScreenSetStatusActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), DynamicScreenActionView {

    private var targetResId: Int
    private var status: Boolean
    /**
     * Null when the attribute at index 0 is absent and setKey was not called; in that case
     * onFinishInflate throws a NullPointerException through key!!.
     */
    private var key: String?

    private var formFieldAction: FormFieldAction? = null

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, StyleableAttrs.SetStatusActionView, defStyleAttr, 0
        )
        targetResId = typedArray.getResourceId(2, 0)
        key = typedArray.getString(0)
        // Defaults to false when the attribute is missing.
        status = typedArray.getBoolean(1, false)
        typedArray.recycle()
    }

    override fun getAction(): Action? {
        if (formFieldAction != null) {
            return formFieldAction
        } else {
            DebugLog.logError("getAction should be called after inflate")
            return null
        }
    }

    fun setTargetResId(currentResourceId: Int) {
        targetResId = currentResourceId
    }

    fun setKey(state: String) {
        key = state
    }

    fun setStatus(status: Boolean) {
        this.status = status
    }

    /**
     * Lays out nothing, so child views are given no position.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val children = DynamicScreenActionViewUtils.collectChildren(this)

        // Built once; later setter calls do not rebuild it.
        formFieldAction = FormFieldAction(
            targetResId,
            key!!,
            status,
            Objects.requireNonNull(DynamicScreenActionViewUtils.extractNextActionCandidates(children)),
            Objects.requireNonNull(DynamicScreenActionViewUtils.extractFilter(children))
        )
    }

    companion object {
        const val ds_setStatusKey = "ds_setStatusKey"
        const val ds_setStatusTarget = "ds_target"
        const val ds_setStatusValue = "ds_setStatusValue"
    }
}
