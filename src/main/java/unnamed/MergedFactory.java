// Asks the new factories first, then the ones that were set before them.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Combines two pairs of view factories, new and previous, and falls back from the new pair to the
 * previous one for each view.
 */
public class MergedFactory implements InflaterFactory {
    public InflaterFactory first;
    public InflaterFactory firstWithParent;
    public InflaterFactory previous;
    public InflaterFactory previousWithParent;
    public MergedFactory(InflaterFactory first, InflaterFactory firstWithParent, InflaterFactory previous, InflaterFactory previousWithParent, int kind, boolean marker) {
        this.first = first;
        this.firstWithParent = firstWithParent;
        this.previous = previous;
        this.previousWithParent = previousWithParent;
    }
    /**
     * Asks firstWithParent first. Only on null does it use previousWithParent, or, when that is
     * null, previous without the parent.
     */
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs, LayoutHelper helper) {
        View view = firstWithParent.onCreateView(parent, name, context, attrs, helper);
        if (view != null) return view;
        return previousWithParent != null ? previousWithParent.onCreateView(parent, name, context, attrs, helper) : previous.onCreateViewNoParent(name, context, attrs, helper);
    }
    public View onCreateViewNoParent(String name, Context context, AttributeSet attrs, LayoutHelper helper) {
        // The no-parent path falls back to previous only when first returns null, so previous must
        // be set for that case.
        View view = first.onCreateViewNoParent(name, context, attrs, helper);
        return view != null ? view : previous.onCreateViewNoParent(name, context, attrs, helper);
    }
}
