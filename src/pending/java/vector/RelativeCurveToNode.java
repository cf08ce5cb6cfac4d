/*
 * Immutable relative cubic Bézier command: two control points and an end point, each an offset
 * from the current pen position. Equality compares all six floats with Float.compare, and hashCode
 * mixes them in the same order. PathNodeDrawer passes them to Path.rCubicTo and advances its
 * tracked x by dx3 alone, since only the end point moves the pen.
 */
package vector;

import format.BooleanFormatter;

public final class RelativeCurveToNode extends ColorAnimationData {
    public final float dx1;
    public final float dx2;
    public final float dx3;
    public final float dy1;
    public final float dy2;
    public final float dy3;

    /**
     * Arguments pair each dx with its dy, unlike the order in which the fields are declared.
     */
    public RelativeCurveToNode(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveToNode)) {
            return false;
        }
        RelativeCurveToNode relativeCurveToNode = (RelativeCurveToNode) obj;
        // Fields are compared point by point in argument order; the first mismatch returns false.
        if (Float.compare(this.dx1, relativeCurveToNode.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, relativeCurveToNode.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, relativeCurveToNode.dx2) != 0) {
            return false;
        }
        if (Float.compare(this.dy2, relativeCurveToNode.dy2) != 0) {
            return false;
        }
        if (Float.compare(this.dx3, relativeCurveToNode.dx3) != 0) {
            return false;
        }
        if (Float.compare(this.dy3, relativeCurveToNode.dy3) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from dx1's bits times 31, feeds each result into combineHash with dy1, dx2, dy2
        // and dx3 in turn using multiplier 31, and adds dy3's bits at the end.
        return Float.floatToIntBits(this.dy3) + BooleanFormatter.combineHash(BooleanFormatter.combineHash(BooleanFormatter.combineHash(BooleanFormatter.combineHash(Float.floatToIntBits(this.dx1) * 31, this.dy1, 31), this.dx2, 31), this.dy2, 31), this.dx3, 31);
    }

    @Override
    public final String toString() {
        // The output lists all six offsets in argument order, so two curves that differ in any
        // field print differently.
        StringBuilder builder = new StringBuilder("RelativeCurveTo(dx1=");
        builder.append(this.dx1);
        builder.append(", dy1=");
        builder.append(this.dy1);
        builder.append(", dx2=");
        builder.append(this.dx2);
        builder.append(", dy2=");
        builder.append(this.dy2);
        builder.append(", dx3=");
        builder.append(this.dx3);
        builder.append(", dy3=");
        return BooleanFormatter.finishFloat(builder, this.dy3, ')');
    }
}
