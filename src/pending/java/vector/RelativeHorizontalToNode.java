/*
 * Immutable relative horizontal line command holding only dx; PathNodeDrawer draws it as
 * rLineTo(dx, 0) and adds dx to its tracked x.
 */
package vector;

import format.BooleanFormatter;

public final class RelativeHorizontalToNode extends ColorAnimationData {
    public final float dx;

    public RelativeHorizontalToNode(float dx) {
        this.dx = dx;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeHorizontalToNode)) {
            return false;
        }
        if (Float.compare(this.dx, ((RelativeHorizontalToNode) obj).dx) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a single field, the hash is just dx's bit pattern, so 0.0 and -0.0 differ in both
        // hash and equality.
        return Float.floatToIntBits(this.dx);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RelativeHorizontalTo(dx=");
        return BooleanFormatter.finishFloat(builder, this.dx, ')');
    }
}
