package com.ralvalor.android.sdk.ds3_embedded_ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ralvalor.stems.R
import unnamed.DebugLog
import unnamed.DynamicScreenViewModel
import unnamed.Ds3EmbeddedUiGraph

class Ds3Ui20240606FirstXp5StepsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var viewModel: DynamicScreenViewModel? = null

    init {
        // Layout-editor previews skip this check. At runtime a missing Ds3EmbeddedUiGraph instance is
        // reported through DebugLog.fail before inflation.
        if (!isInEditMode && Ds3EmbeddedUiGraph.instance == null) {
            DebugLog.fail("Initialize Ds3EmbeddedUiGraph first")
        }

        View.inflate(context, R.layout.ds3_ui_20241016_first_xp_5_steps_view, this)
    }

    fun setViewModel(viewModel: DynamicScreenViewModel) {
        this.viewModel = viewModel
    }

    val dynamicScreenViewModel: DynamicScreenViewModel?
        get() {
            // Reading this before setViewModel reports through DebugLog.fail and yields null.
            return viewModel ?: run {
                DebugLog.fail("ViewModel not set")
                return null
            }
        }
}
