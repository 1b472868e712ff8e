// Stand-in for the material library's corner size (renamed internal): the corner radius for given bounds.
package unnamed;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF rect);
}
