// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public Rect decorInsets;
    public ItemLayoutParams(int width, int height) {
        super(width, height);
        decorInsets = new Rect();
    }
}
