/*
 * Curve defined by two control points, (x1, y1) and (x2, y2), with value equality, hashing and
 * text output over all four coordinates.
 */
package app.animation2;

import util.BooleanFormatter;

public final class CubicBezier extends AnimationCurve {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public CubicBezier(float x1, float y1, float x2, float y2) {
        super();
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CubicBezier)) {
            return false;
        }
        CubicBezier other = (CubicBezier) object;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below.
        if (Float.compare(this.x1, other.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, other.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, other.x2) != 0) {
            return false;
        }
        if (Float.compare(this.y2, other.y2) == 0) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds the coordinates in order, starting from x1's bits times 31 and adding y2's raw
        // bits last.
        return BooleanFormatter.combineFloat(BooleanFormatter.combineFloat(Float.floatToIntBits(this.x1) * 31, this.y1, 31), this.x2, 31) + Float.floatToIntBits(this.y2);
    }

    public String toString() {
        return "CubicBezier(x1=" + this.x1 + ", y1=" + this.y1 + ", x2=" + this.x2 + ", y2=" + this.y2 + ")";
    }
}
