// Stand-in for the compat library's image view: a plain platform ImageView.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class AppCompatImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
