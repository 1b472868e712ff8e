// Builds no views of its own: returning null lets the inflater build each tag itself.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewFactory implements InflaterFactory {
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs, LayoutHelper helper) {
        return null;
    }
    public View onCreateViewNoParent(String name, Context context, AttributeSet attrs, LayoutHelper helper) {
        return onCreateView(null, name, context, attrs, helper);
    }
}
