/*
 * Holds a view weakly, paired with a listener, its class name read at construction and a fixed
 * description.
 */
package unnamed;

import android.view.View;

public final class OverlayInfo {

    public final WeakRef viewRef;
    public final String viewClassName;
    public final OverlayListener listener;
    public final String description;

    public OverlayInfo(View view, OverlayListener listener) {
        this.viewRef = new WeakRef(view);
        // Null for anonymous or local view classes; a null view throws here.
        this.viewClassName = view.getClass().getCanonicalName();
        this.listener = listener;
        this.description = "Ad overlay";
    }
}
