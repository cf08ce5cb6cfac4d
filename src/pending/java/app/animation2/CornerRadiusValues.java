/*
 * Immutable set of four corner radii. Equality and text output pass each corner through helpers on
 * U0.e_2, while hashing mixes the raw float bits directly.
 */
package app.animation2;

import util.BooleanFormatter;

public final class CornerRadiusValues {
    public final float topLeft;
    public final float topRight;
    public final float bottomLeft;
    public final float bottomRight;

    /**
     * Argument order is topLeft, topRight, bottomLeft, bottomRight, which is row by row rather
     * than clockwise.
     */
    public CornerRadiusValues(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        super();
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CornerRadiusValues)) {
            return false;
        }
        CornerRadiusValues other = (CornerRadiusValues) object;
        // Corners are compared in declaration order, and the first mismatch ends the check.
        if (!U0.e_2.a(this.topLeft, other.topLeft)) {
            return false;
        }
        if (!U0.e_2.a(this.topRight, other.topRight)) {
            return false;
        }
        if (!U0.e_2.a(this.bottomLeft, other.bottomLeft)) {
            return false;
        }
        if (U0.e_2.a(this.bottomRight, other.bottomRight)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Raw float bits are folded in the same corner order, starting from topLeft times 31 and
        // adding bottomRight's bits last.
        return BooleanFormatter.combineFloat(BooleanFormatter.combineFloat(Float.floatToIntBits(topLeft) * 31, topRight, 31), bottomLeft, 31) + Float.floatToIntBits(bottomRight);
    }

    public String toString() {
        // Each corner is formatted through U0.e_2.b rather than by plain float concatenation.
        String str2 = "ZPCornerRadiusValues(topLeft=" + U0.e_2.b(this.topLeft) + ", topRight=" + U0.e_2.b(this.topRight) + ", bottomLeft=" + U0.e_2.b(this.bottomLeft) + ", bottomRight=" + U0.e_2.b(this.bottomRight) + ")";
        return str2;
    }
}
