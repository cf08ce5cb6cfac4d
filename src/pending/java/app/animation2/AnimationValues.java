package app.animation2;

import motion.AnimatableFloat;
import motion.AnimationSpecs;

/**
 * Each animatable starts at its constructor value. The parameter order differs from the field
 * order.
 */
public final class AnimationValues {
    public final AnimatableFloat alpha;
    public final AnimatableFloat rotationZ;
    public final AnimatableFloat translationX;
    public final AnimatableFloat translationY;
    public final AnimatableFloat scaleX;
    public final AnimatableFloat scaleY;
    public float width;
    public float height;
    public final AnimatableFloat pivotX;
    public final AnimatableFloat pivotY;

    public AnimationValues(float alpha, float scaleX, float scaleY, float translationX, float translationY, float rotationZ, float pivotX, float pivotY) {
        super();
        this.alpha = AnimationSpecs.create(alpha);
        this.scaleX = AnimationSpecs.create(scaleX);
        this.scaleY = AnimationSpecs.create(scaleY);
        this.translationX = AnimationSpecs.create(translationX);
        this.translationY = AnimationSpecs.create(translationY);
        this.rotationZ = AnimationSpecs.create(rotationZ);
        // Width and height are plain mutable floats, not animated. They stay NaN until assigned.
        this.width = Float.NaN;
        this.height = Float.NaN;
        this.pivotX = AnimationSpecs.create(pivotX);
        this.pivotY = AnimationSpecs.create(pivotY);
    }
}
