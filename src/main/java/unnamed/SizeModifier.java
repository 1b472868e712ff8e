/*
 * Applies a minimum width and height to a layout child, where NaN means no minimum and a set value
 * is converted to pixels through the scope's toPx. Measurement raises a zero incoming minimum to
 * that size, and the four intrinsic queries report the larger of the child's value and the
 * converted size.
 */
package unnamed;

public final class SizeModifier extends ModifierNode implements MeasureModifier {
    /**
     * Minimum sizes in the units toPx converts; NaN leaves that axis unconstrained.
     */
    public float height;
    public float width;

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, LayoutChild measurable, int i) {
        int maxIntrinsicHeight = measurable.maxIntrinsicHeight(i);
        float f = this.height;
        int px = !Float.isNaN(f) ? intrinsicScope.toPx(f) : 0;
        return maxIntrinsicHeight < px ? px : maxIntrinsicHeight;
    }

    // The minimum size is applied only where the incoming minimum is zero, clamped to the incoming maximum.
    @Override
    public final LayoutResult measure(TextDirectionParams textDirectionParams, LayoutChild measurable, long j) {
        int minWidth;
        int minHeight;
        float f = this.width;
        int px = 0;
        // Example: the width converts to 120 px with an incoming minimum of 0 and a maximum of
        // 100, so the else branch clamps it to 100; a negative conversion becomes 0, and an
        // incoming minimum of 10 is kept as it is.
        if (Float.isNaN(f) || LayoutConstraints.getMinWidth(j) != 0) {
            minWidth = LayoutConstraints.getMinWidth(j);
        } else {
            int px2 = textDirectionParams.toPx(f);
            minWidth = LayoutConstraints.getMaxWidth(j);
            if (px2 < 0) {
                px2 = 0;
            }
            if (px2 <= minWidth) {
                minWidth = px2;
            }
        }
        // The maximum constraints pass through unchanged, so the child may still grow up to the
        // incoming maximum.
        int maxWidth = LayoutConstraints.getMaxWidth(j);
        float f2 = this.height;
        if (Float.isNaN(f2) || LayoutConstraints.getMinHeight(j) != 0) {
            minHeight = LayoutConstraints.getMinHeight(j);
        } else {
            int px3 = textDirectionParams.toPx(f2);
            minHeight = LayoutConstraints.getMaxHeight(j);
            if (px3 >= 0) {
                px = px3;
            }
            if (px <= minHeight) {
                minHeight = px;
            }
        }
        MeasuredChild measured = measurable.measure(ConstraintsFactory.createWorkingCopy(minWidth, maxWidth, minHeight, LayoutConstraints.getMaxHeight(j)));
        // The reported size is the child's measured size, and the placement action places that
        // measured child.
        return TextDirectionParams.layout(textDirectionParams, measured.width, measured.height, new PlacementAction(measured, 14));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, LayoutChild measurable, int i) {
        // Same floor as the height queries, applied to width; unlike measure, it is not clamped to
        // any maximum.
        int maxIntrinsicWidth = measurable.maxIntrinsicWidth(i);
        float f = this.width;
        int px = !Float.isNaN(f) ? intrinsicScope.toPx(f) : 0;
        return maxIntrinsicWidth < px ? px : maxIntrinsicWidth;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, LayoutChild measurable, int i) {
        int minIntrinsicHeight = measurable.minIntrinsicHeight(i);
        float f = this.height;
        int px = !Float.isNaN(f) ? intrinsicScope.toPx(f) : 0;
        return minIntrinsicHeight < px ? px : minIntrinsicHeight;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, LayoutChild measurable, int i) {
        int minIntrinsicWidth = measurable.minIntrinsicWidth(i);
        float f = this.width;
        int px = !Float.isNaN(f) ? intrinsicScope.toPx(f) : 0;
        return minIntrinsicWidth < px ? px : minIntrinsicWidth;
    }
}
