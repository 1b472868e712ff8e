/*
 * Creates a view for an XML tag name, with or without its parent, from its attributes and a
 * LayoutHelper.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface InflaterFactory {
    View onCreateView(View parent, String name, Context context, AttributeSet attrs, LayoutHelper helper);
    View onCreateViewNoParent(String name, Context context, AttributeSet attrs, LayoutHelper helper);
}
