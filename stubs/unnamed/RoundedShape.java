package unnamed;

// Stand-in for the UI toolkit's shapes (renderer, draws nothing): a rectangle with rounded corners
// of the given dp (0 = plain rectangle); percent = true takes the radius as a percent of the size.
public final class RoundedShape {
    public final float corner;
    public final boolean percent;

    public RoundedShape(float corner, boolean percent) {
        this.corner = corner;
        this.percent = percent;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundedShape && ((RoundedShape) other).corner == corner && ((RoundedShape) other).percent == percent;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(corner) * 2 + (percent ? 1 : 0);
    }

    @Override
    public String toString() {
        return percent ? "RoundedShape(" + corner + "%)" : "RoundedShape(" + corner + "dp)";
    }
}
