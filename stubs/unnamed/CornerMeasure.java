// Stand-in for the material library's corner size as AddedCornerSize calls it (renamed internal):
// the corner radius for given bounds.
package unnamed;

import android.graphics.RectF;

public interface CornerMeasure {
    float measure(RectF bounds);
}
