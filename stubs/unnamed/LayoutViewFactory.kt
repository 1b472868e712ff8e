// Stand-in for the layout inflater's view factory (both forms, with and without a parent).
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View

interface LayoutViewFactory {
    fun createView(parent: View?, name: String, context: Context, attrs: AttributeSet, delegate: InflaterDelegate?): View?

    fun onCreateView(name: String, context: Context, attrs: AttributeSet, delegate: InflaterDelegate?): View?
}
