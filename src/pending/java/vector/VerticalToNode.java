/*
 * Vertical line command whose target y is fixed at 21.0, so every instance equals every other and
 * all share one hash. PathNodeDrawer draws it to that y at its tracked x.
 */
package vector;

public final class VerticalToNode extends ColorAnimationData {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalToNode)) {
            return false;
        }
        ((VerticalToNode) obj).getClass();
        // Both sides are the same constant, so any two VerticalToNode instances compare equal.
        if (Float.compare(21.0f, 21.0f) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(21.0f);
    }

    @Override
    public final String toString() {
        return "VerticalTo(y=21.0)";
    }
}
