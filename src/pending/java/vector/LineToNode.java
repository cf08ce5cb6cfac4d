/*
 * Immutable absolute line-to command holding target x and y, compared and hashed by value;
 * PathNodeDrawer draws it through lineTo and sets its tracked x to x.
 */
package vector;

import format.BooleanFormatter;

public final class LineToNode extends ColorAnimationData {
    public final float x;
    public final float y;

    public LineToNode(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineToNode)) {
            return false;
        }
        LineToNode lineToNode = (LineToNode) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps equals
        // consistent with the bit-based hashCode.
        if (Float.compare(this.x, lineToNode.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, lineToNode.y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The multiply by 31 may wrap on int overflow, which does no harm to a hash; swapping x
        // and y usually gives a different result.
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LineTo(x=");
        builder.append(this.x);
        builder.append(", y=");
        return BooleanFormatter.finishFloat(builder, this.y, ')');
    }
}
