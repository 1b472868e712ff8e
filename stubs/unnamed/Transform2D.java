// Stand-in for the drawing library's 2D transform: translation, scale and pivot, composed into an android.graphics.Matrix.
package unnamed;

import android.graphics.Matrix;

public final class Transform2D {
    public final Matrix matrix = new Matrix();

    /** Moves the origin by (dx, dy). */
    public void set(float dx, float dy) {
        matrix.preTranslate(dx, dy);
    }

    public void translate(float dx, float dy) {
        matrix.preTranslate(dx, dy);
    }

    public void scale(float factor) {
        matrix.preScale(factor, factor);
    }
}
