/*
 * A ConstraintLayout that, after every layout pass in edit mode, has EmbeddedUiUtils highlight
 * views starting from its parent; otherwise it lays out as a plain ConstraintLayout.
 */
package com.ralvalor.android.sdk.dynamic_screen.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.AppHolder
import unnamed.EmbeddedUiUtils
import unnamed.TemplateMode

class DynamicScreenTemplateHighlightConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isInEditMode) {
            // Runs on each layout pass, so highlighting is repeated every time; the cast requires
            // the parent to be a ViewGroup and throws otherwise.
            val parent = getParent() as ViewGroup
            EmbeddedUiUtils.highlightViews(parent)
        } else {
            // The template state is read, but no highlighting is applied outside edit mode.
            val templateStateHolder = AppHolder.instance.templateStateLazy.value
            @Suppress("UNUSED_VARIABLE")
            val surfaceInfo = templateStateHolder.surfaceInfo
            @Suppress("UNUSED_VARIABLE")
            val templateModes = TemplateMode.values()
        }
    }
}
