/*
 * Immutable snapshot of the starting visual state: alpha, scale, translation, rotation, width and
 * height. The no-argument constructor gives the neutral state. copy$default derives a variant in
 * which chosen fields are replaced and width and height are carried over. Equality and hashing
 * compare every field by its float bits.
 */
package app.animation2;

import util.BooleanFormatter;

public final class InitialAnimationState {
    public final float alpha;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;
    public final float rotationZ;
    public final float width;
    public final float height;

    public InitialAnimationState(float alpha, float scaleX, float scaleY, float translationX, float translationY, float rotationZ, float width, float height) {
        super();
        this.alpha = alpha;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.rotationZ = rotationZ;
        this.width = width;
        this.height = height;
    }

    public InitialAnimationState() {
        // Neutral defaults: fully opaque (alpha 1), unscaled (1, 1), untranslated (0, 0),
        // unrotated (0), with width and height NaN.
        this(1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F, Float.NaN, Float.NaN);
    }

    // each set bit of mask keeps the source's value instead of the given one; width and height are always kept
    public static InitialAnimationState copy$default(InitialAnimationState initialAnimationState, float alpha, float scaleX, float scaleY, float translationX, float translationY, float rotationZ, int mask) {
        // Bits map in order: 1 alpha, 2 scaleX, 4 scaleY, 8 translationX, 16 translationY, 32
        // rotationZ. For example, mask 62 (2+4+8+16+32) takes only the passed alpha, while mask 0
        // takes all six passed values.
        if ((mask & 1) != 0) {
            alpha = initialAnimationState.alpha;
        }
        if ((mask & 2) != 0) {
            scaleX = initialAnimationState.scaleX;
        }
        if ((mask & 4) != 0) {
            scaleY = initialAnimationState.scaleY;
        }
        if ((mask & 8) != 0) {
            translationX = initialAnimationState.translationX;
        }
        if ((mask & 16) != 0) {
            translationY = initialAnimationState.translationY;
        }
        if ((mask & 32) != 0) {
            rotationZ = initialAnimationState.rotationZ;
        }
        final float width = initialAnimationState.width;
        float height = initialAnimationState.height;
        return new InitialAnimationState(alpha, scaleX, scaleY, translationX, translationY, rotationZ, width, height);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InitialAnimationState)) {
            return false;
        }
        InitialAnimationState other = (InitialAnimationState) object;
        // Float.compare is used rather than ==, so two states whose width and height are both NaN,
        // such as two default states, compare equal.
        if (Float.compare(this.alpha, other.alpha) != 0) {
            return false;
        }
        if (Float.compare(this.scaleX, other.scaleX) != 0) {
            return false;
        }
        if (Float.compare(this.scaleY, other.scaleY) != 0) {
            return false;
        }
        if (Float.compare(this.translationX, other.translationX) != 0) {
            return false;
        }
        if (Float.compare(this.translationY, other.translationY) != 0) {
            return false;
        }
        if (Float.compare(this.rotationZ, other.rotationZ) != 0) {
            return false;
        }
        if (Float.compare(this.width, other.width) != 0) {
            return false;
        }
        if (Float.compare(this.height, other.height) == 0) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Each field enters in declaration order through its float bits. floatToIntBits maps every
        // NaN to one pattern, so states that are equal under Float.compare also hash equally.
        return BooleanFormatter.combineFloat(BooleanFormatter.combineFloat(BooleanFormatter.combineFloat(BooleanFormatter.combineFloat(BooleanFormatter.combineFloat(BooleanFormatter.combineFloat(Float.floatToIntBits(this.alpha) * 31, this.scaleX, 31), this.scaleY, 31), this.translationX, 31), this.translationY, 31), this.rotationZ, 31), this.width, 31) + Float.floatToIntBits(this.height);
    }

    public String toString() {
        return "InitialAnimationState(alpha=" + this.alpha + ", scaleX=" + this.scaleX + ", scaleY=" + this.scaleY + ", translationX=" + this.translationX + ", translationY=" + this.translationY + ", rotationZ=" + this.rotationZ + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
