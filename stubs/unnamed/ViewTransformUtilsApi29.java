// Stand-in for the transitions library's view helper for API 29 and later, where the calls that
// ViewTransformUtils guards are public View methods.
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public class ViewTransformUtilsApi29 extends ViewTransformUtils {
    public ViewTransformUtilsApi29(int n) {
        super(n);
    }

    @Override
    public void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setViewVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
