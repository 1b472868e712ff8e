/*
 * Immutable value for an elliptical arc path command: two ellipse radii, the rotation theta, the
 * isMoreThanHalf and isPositiveArc flags, and the arcStartX/arcStartY point. The constructor
 * passes 3 to PathNode. equals, hashCode and toString each cover all seven fields, so instances
 * compare, hash and print by value.
 */
package unnamed;

public final class ArcToSegment extends PathNode {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartX;
    public final float arcStartY;

    public ArcToSegment(float f, float f2, float f3, boolean z, boolean z2, float f4, float f5) {
        super(3);
        this.horizontalEllipseRadius = f;
        this.verticalEllipseRadius = f2;
        this.theta = f3;
        this.isMoreThanHalf = z;
        this.isPositiveArc = z2;
        this.arcStartX = f4;
        this.arcStartY = f5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArcToSegment)) {
            return false;
        }
        ArcToSegment arcToSegment = (ArcToSegment) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches Float.hashCode, so equal segments also hash alike.
        if (Float.compare(this.horizontalEllipseRadius, arcToSegment.horizontalEllipseRadius) != 0) {
            return false;
        }
        if (Float.compare(this.verticalEllipseRadius, arcToSegment.verticalEllipseRadius) != 0) {
            return false;
        }
        if (Float.compare(this.theta, arcToSegment.theta) != 0) {
            return false;
        }
        if (this.isMoreThanHalf != arcToSegment.isMoreThanHalf) {
            return false;
        }
        if (this.isPositiveArc != arcToSegment.isPositiveArc) {
            return false;
        }
        if (Float.compare(this.arcStartX, arcToSegment.arcStartX) != 0) {
            return false;
        }
        return Float.compare(this.arcStartY, arcToSegment.arcStartY) == 0;
    }

    @Override
    public final int hashCode() {
        // Chains the first six fields in declaration order through the hash helpers, with 31 as
        // the multiplier argument, then adds the hash of arcStartY. It must keep covering the same
        // fields that equals compares.
        int partial = StringFactory.hashFloat(HashMixer.hashBoolean(HashMixer.hashBoolean(StringFactory.hashFloat(StringFactory.hashFloat(Float.hashCode(this.horizontalEllipseRadius) * 31, this.verticalEllipseRadius, 31), this.theta, 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc), this.arcStartX, 31);
        return Float.hashCode(this.arcStartY) + partial;
    }

    @Override
    public final String toString() {
        // Produces text of the form ArcTo(horizontalEllipseRadius=..., verticalEllipseRadius=...,
        // theta=..., ..., arcStartY=...); the builder helper starts it with the first two fields.
        StringBuilder builder = StringFactory.builderOf("ArcTo(horizontalEllipseRadius=", this.horizontalEllipseRadius, ", verticalEllipseRadius=", this.verticalEllipseRadius, ", theta=");
        builder.append(this.theta);
        builder.append(", isMoreThanHalf=");
        builder.append(this.isMoreThanHalf);
        builder.append(", isPositiveArc=");
        builder.append(this.isPositiveArc);
        builder.append(", arcStartX=");
        builder.append(this.arcStartX);
        builder.append(", arcStartY=");
        builder.append(this.arcStartY);
        builder.append(")");
        return builder.toString();
    }
}
