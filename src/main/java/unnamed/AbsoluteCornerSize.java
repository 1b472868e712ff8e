/*
 * Holds a fixed corner radius in pixels and returns it as the corner size for any rectangle.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float radius;

    public AbsoluteCornerSize(float radius) {
        this.radius = radius;
    }

    @Override
    public final float getCornerSize(RectF rect) {
        // The rect is ignored, so the same radius comes back for any bounds.
        return radius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbsoluteCornerSize)) {
            return false;
        }
        AbsoluteCornerSize that = (AbsoluteCornerSize) other;
        // The comparison uses ==, so an instance with a NaN radius is equal only to itself,
        // through the identity check above.
        return radius == that.radius;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { Float.valueOf(radius) });
    }

    @Override
    public final String toString() {
        // For example, a radius of 8 gives "8.0px".
        return radius + "px";
    }
}
