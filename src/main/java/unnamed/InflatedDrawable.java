/*
 * Wraps a drawable unchanged; DrawableWrapper forwards drawing and state to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class InflatedDrawable extends DrawableWrapper {
    public InflatedDrawable(Drawable drawable) {
        super(drawable);
    }
}
