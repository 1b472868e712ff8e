// Stand-in for the transitions library's view properties: kind 5 is the view's transition alpha,
// kind 6 its clip bounds.
package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class IndexedProperty extends Property {
    public final int kind;

    public IndexedProperty(int kind, Class type, String name) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(Object object) {
        View view = (View) object;
        return kind == 5 ? (Object) view.getTransitionAlpha() : view.getClipBounds();
    }

    @Override
    public void set(Object object, Object value) {
        View view = (View) object;
        if (kind == 5) {
            view.setTransitionAlpha((Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
