/*
 * Holds the live animated state of one element. Alpha, rotation, translation, scale and pivot are
 * each a Float Animatable that is seeded from a constructor argument. Width and height are plain
 * mutable floats. The size binder is kept beside these values.
 */
package app.animation2;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationVector1D;

public final class AnimationValues {
    public final Animatable<Float, AnimationVector1D> alpha;
    public final Animatable<Float, AnimationVector1D> rotationZ;
    public final Animatable<Float, AnimationVector1D> translationX;
    public final Animatable<Float, AnimationVector1D> translationY;
    public final Animatable<Float, AnimationVector1D> scaleX;
    public final Animatable<Float, AnimationVector1D> scaleY;
    /**
     * Plain fields rather than Animatables, so assigning them jumps straight to the new value and
     * runs no animation.
     */
    public float width;
    public float height;
    public final Animatable<Float, AnimationVector1D> pivotX;
    public final Animatable<Float, AnimationVector1D> pivotY;
    // The size effect's controller: the drawn width and height as fractions of the full size.
    public final BaseListBinder size = new BaseListBinder();

    /**
     * Argument order is alpha, scaleX, scaleY, translationX, translationY, rotationZ, pivotX,
     * pivotY; it differs from the field declaration order, so check positions when calling.
     */
    public AnimationValues(float alpha, float scaleX, float scaleY, float translationX, float translationY, float rotationZ, float pivotX, float pivotY) {
        super();
        // The second argument is the Animatable's visibility threshold, here Compose's default
        // spring displacement threshold; values within it of the target count as arrived.
        this.alpha = AnimatableKt.Animatable(alpha, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
        this.scaleX = AnimatableKt.Animatable(scaleX, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
        this.scaleY = AnimatableKt.Animatable(scaleY, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
        this.translationX = AnimatableKt.Animatable(translationX, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
        this.translationY = AnimatableKt.Animatable(translationY, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
        this.rotationZ = AnimatableKt.Animatable(rotationZ, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
        // Width and height start as NaN, like the defaults of InitialAnimationState, until a
        // caller assigns them; comparisons with NaN are always false, so readers must test with
        // Float.isNaN.
        this.width = Float.NaN;
        this.height = Float.NaN;
        this.pivotX = AnimatableKt.Animatable(pivotX, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
        this.pivotY = AnimatableKt.Animatable(pivotY, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
    }
}
