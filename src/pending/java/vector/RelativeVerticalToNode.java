/*
 * Immutable relative vertical line command holding only dy; PathNodeDrawer draws rLineTo(0, dy)
 * and leaves its tracked x unchanged.
 */
package vector;

import format.BooleanFormatter;

public final class RelativeVerticalToNode extends ColorAnimationData {
    public final float dy;

    public RelativeVerticalToNode(float dy) {
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeVerticalToNode)) {
            return false;
        }
        if (Float.compare(this.dy, ((RelativeVerticalToNode) obj).dy) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a single field, the hash is dy's bit pattern, so 0.0 and -0.0 differ in both hash
        // and equality.
        return Float.floatToIntBits(this.dy);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RelativeVerticalTo(dy=");
        return BooleanFormatter.finishFloat(builder, this.dy, ')');
    }
}
