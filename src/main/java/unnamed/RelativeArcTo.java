/*
 * Holds one relative elliptical arc command as an immutable value: two ellipse radii, a rotation
 * theta, the large-arc and positive-sweep flags and the end offset. super(3) passes a fixed value
 * to BitFlags. Equality and hashing cover all seven fields, so two commands with the same
 * parameters compare equal and hash alike.
 */
package unnamed;

public final class RelativeArcTo extends BitFlags {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcDx;
    public final float arcDy;

    public RelativeArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcDx, float arcDy) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcDx = arcDx;
        this.arcDy = arcDy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RelativeArcTo)) return false;
        RelativeArcTo relativeArcTo = (RelativeArcTo) obj;
        // Float.compare rather than == makes NaN equal to NaN and 0.0f unequal to -0.0f, which
        // matches Float.hashCode below and keeps equal objects hashing alike.
        if (Float.compare(this.horizontalEllipseRadius, relativeArcTo.horizontalEllipseRadius) != 0) return false;
        if (Float.compare(this.verticalEllipseRadius, relativeArcTo.verticalEllipseRadius) != 0) return false;
        if (Float.compare(this.theta, relativeArcTo.theta) != 0) return false;
        if (this.isMoreThanHalf != relativeArcTo.isMoreThanHalf) return false;
        if (this.isPositiveArc != relativeArcTo.isPositiveArc) return false;
        if (Float.compare(this.arcDx, relativeArcTo.arcDx) != 0) return false;
        if (Float.compare(this.arcDy, relativeArcTo.arcDy) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into the hash in declaration order through HashHelpers and adds the
        // hash of arcDy last, so every field compared in equals contributes.
        int result = Float.hashCode(this.horizontalEllipseRadius);
        result = HashHelpers.mixFloat(result * 31, this.verticalEllipseRadius, 31);
        result = HashHelpers.mixFloat(result, this.theta, 31);
        result = HashHelpers.mixBoolean(result, 31, this.isMoreThanHalf);
        result = HashHelpers.mixBoolean(result, 31, this.isPositiveArc);
        result = HashHelpers.mixFloat(result, this.arcDx, 31);
        return Float.hashCode(this.arcDy) + result;
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order for debugging output.
        StringBuilder sb = new StringBuilder("RelativeArcTo(horizontalEllipseRadius=");
        sb.append(this.horizontalEllipseRadius);
        sb.append(", verticalEllipseRadius=");
        sb.append(this.verticalEllipseRadius);
        sb.append(", theta=");
        sb.append(this.theta);
        sb.append(", isMoreThanHalf=");
        sb.append(this.isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(this.isPositiveArc);
        sb.append("");
        sb.append(this.arcDx);
        sb.append("");
        sb.append(this.arcDy);
        sb.append(')');
        return sb.toString();
    }
}
