package com.ralvalor.android.sdk.dynamic_screen.internal.debug_indicator_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ralvalor.stems.R
import unnamed.UserActionInitializer

class DebugIndicatorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DEFAULT_STYLE_ATTR
) : FrameLayout(context, attrs, defStyleAttr) {

  companion object {
    /**
     * Zero means no default style attribute is looked up from the theme.
     */
    const val DEFAULT_STYLE_ATTR = 0
  }

  /**
   * The root view for the DebugIndicatorView, inflated from the layout resource
   * `R.layout.debug_indicator_view`.
   */
  private val rootView: View = inflate(context, R.layout.debug_indicator_view, this)

  /**
   * Holds the user action for the DebugIndicatorView.
   *
   * It is lazily created from the current instance of [DebugIndicatorView] on first access,
   * then cached for subsequent use.
   */
  private val userAction by lazy { UserActionInitializer(this) }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Forwarded after super so the view is already attached; the first call here also creates
    // userAction from this view.
    userAction.onAttachedToWindow()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    userAction.onDetachedFromWindow()
  }

}
