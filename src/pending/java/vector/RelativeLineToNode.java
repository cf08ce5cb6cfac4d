/*
 * Immutable relative line command offset by dx and dy from the pen, compared and hashed by value.
 * PathNodeDrawer draws it with Path.rLineTo and advances its tracked x by dx only.
 */
package vector;

import format.BooleanFormatter;

public final class RelativeLineToNode extends ColorAnimationData {
    public final float dx;
    public final float dy;

    public RelativeLineToNode(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeLineToNode)) {
            return false;
        }
        RelativeLineToNode relativeLineToNode = (RelativeLineToNode) obj;
        // Float.compare makes NaN fields equal to themselves, keeping equals consistent with the
        // bit-based hash.
        if (Float.compare(this.dx, relativeLineToNode.dx) != 0) {
            return false;
        }
        if (Float.compare(this.dy, relativeLineToNode.dy) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same x*31+y scheme as the absolute nodes, applied to the offsets; overflow wraps
        // harmlessly.
        return (Float.floatToIntBits(this.dx) * 31) + Float.floatToIntBits(this.dy);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RelativeLineTo(dx=");
        builder.append(this.dx);
        builder.append(", dy=");
        return BooleanFormatter.finishFloat(builder, this.dy, ')');
    }
}
