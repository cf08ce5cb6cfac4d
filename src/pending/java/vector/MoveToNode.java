/*
 * Immutable absolute move-to command that starts a new subpath at x, y, compared and hashed by
 * value. PathNodeDrawer moves the pen here and records x as the column that later close commands
 * return to.
 */
package vector;

import format.BooleanFormatter;

public final class MoveToNode extends ColorAnimationData {
    public final float x;
    public final float y;

    public MoveToNode(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveToNode)) {
            return false;
        }
        MoveToNode moveToNode = (MoveToNode) obj;
        // Float.compare makes NaN equal to itself and separates 0.0 from -0.0, matching the
        // bit-based hash.
        if (Float.compare(this.x, moveToNode.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, moveToNode.y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same x*31+y scheme as LineToNode, so a MoveTo and a LineTo with equal
        // coordinates hash alike but never compare equal.
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MoveTo(x=");
        builder.append(this.x);
        builder.append(", y=");
        return BooleanFormatter.finishFloat(builder, this.y, ')');
    }
}
