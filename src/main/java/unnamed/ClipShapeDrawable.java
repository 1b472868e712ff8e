/*
 * Draws the inherited shape with the rectangle in shapeState.clipBounds cut out, so only the area
 * outside that rectangle is painted. If the rectangle is empty, the shape is drawn normally.
 * setClipBounds updates the rectangle and requests a redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class ClipShapeDrawable extends BaseShapeDrawable {

    public static final int NO_CLIP;
    public ShapeState shapeState;

    static {
        NO_CLIP = 0;
    }

    @Override
    public final void drawShape(Canvas canvas) {
        if (shapeState.clipBounds.isEmpty()) {
            super.drawShape(canvas);
            return;
        }
        // The save and restore pair keeps the clip from affecting anything drawn later on the same
        // canvas.
        canvas.save();
        int sdkVersion = Build.VERSION.SDK_INT;
        ShapeState state = shapeState;
        // From API 26 the exclusion goes through CanvasClipHelper; older versions subtract the
        // rectangle with Region.Op.DIFFERENCE.
        if (sdkVersion >= 26)
            CanvasClipHelper.clipOut(canvas, state.clipBounds);
        else
            canvas.clipRect(state.clipBounds, Region.Op.DIFFERENCE);
        super.drawShape(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        shapeState = new ShapeState(shapeState);
        return this;
    }

    /**
     * The arguments are left, top, right and bottom, in the order RectF.set takes them.
     */
    public final void setClipBounds(float f, float f1, float f2, float f3) {
        RectF bounds = shapeState.clipBounds;
        // A redraw is only requested when at least one edge actually changes.
        if (f != bounds.left || f1 != bounds.top || f2 != bounds.right || f3 != bounds.bottom) {
            bounds.set(f, f1, f2, f3);
            invalidateSelf();
        }
    }

    public ClipShapeDrawable(ShapeDrawableState state) {
        super(state);
    }
}
