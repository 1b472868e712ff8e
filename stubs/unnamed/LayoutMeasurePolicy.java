/*
 * Row and column ignore the composer and changed arguments and build a new policy on each call
 * instead of remembering one.
 */
package unnamed;

// Stand-in for the UI toolkit's measure policies of row, column and box (renderer, draws and
// measures nothing): records how the node lays out its children.
public final class LayoutMeasurePolicy {
    public final String kind;
    public final Object arrangement;
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    private LayoutMeasurePolicy(String kind, Object arrangement, Alignment alignment, boolean propagate) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.propagateMinConstraints = propagate;
    }

    public static LayoutMeasurePolicy row(Object horizontalArrangement, Alignment verticalAlignment, Composer composer, int changed) {
        return new LayoutMeasurePolicy("row", horizontalArrangement, verticalAlignment, false);
    }

    public static LayoutMeasurePolicy column(Object verticalArrangement, Alignment horizontalAlignment, Composer composer, int changed) {
        return new LayoutMeasurePolicy("column", verticalArrangement, horizontalAlignment, false);
    }

    public static LayoutMeasurePolicy box(Alignment alignment, boolean propagateMinConstraints) {
        return new LayoutMeasurePolicy("box", null, alignment, propagateMinConstraints);
    }

    @Override
    public String toString() {
        return kind + "(" + arrangement + ", " + alignment + ")";
    }
}
