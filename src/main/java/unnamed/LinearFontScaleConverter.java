/*
 * Converts between dp and sp with a single font scale factor, and two converters are equal when
 * their factors are equal.
 */
package unnamed;

public final class LinearFontScaleConverter implements ScaleConverter {

    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public final float convertDpToSp(float value) {
        // Dividing undoes the scale: with fontScale 1.5, 30 dp becomes 20 sp, and convertSpToDp
        // turns 20 back into 30.
        return value / this.fontScale;
    }

    @Override
    public final float convertSpToDp(float value) {
        return value * this.fontScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinearFontScaleConverter)) {
            return false;
        }
        LinearFontScaleConverter linearFontScaleConverter = (LinearFontScaleConverter) other;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f and -0.0f as different,
        // which matches Float.hashCode below.
        return Float.compare(this.fontScale, linearFontScaleConverter.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    public final String toString() {
        return "LinearFontScaleConverter(fontScale=" + Float.valueOf(this.fontScale) + ')';
    }
}
