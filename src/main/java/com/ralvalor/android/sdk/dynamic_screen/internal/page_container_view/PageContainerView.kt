/*
 * A FrameLayout that only holds a nullable PageContainer reference, set and read by other code; it
 * adds no layout or drawing of its own.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.page_container_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.PageContainer

internal class PageContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var pageContainer: PageContainer? = null
}
