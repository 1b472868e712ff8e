package unnamed

import android.widget.AutoCompleteTextView

/** Follows whether a text field's suggestion popup is showing and reports each check. */
abstract class PopupStateHandler(@JvmField val autoCompleteTextView: AutoCompleteTextView) {
    @JvmField
    var wasPopupShowing = false

    abstract fun onPopupShowingChanged(showing: Boolean)
}
