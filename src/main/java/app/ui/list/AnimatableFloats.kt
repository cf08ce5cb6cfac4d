package app.ui.list

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.animation2.AnimationSpec2
import com.zoho.platform.ui.animation.AnimationListener
import specs.toAnimationSpec

/**
 * An effect's float animation on one of the item's animated values (as
 * app.animation2.animateEffect runs it): the value starts at the effect's from-bound and runs to its
 * to-bound on the effect's spec; a bound the effect leaves unset stands at the value's identity
 * (1 for scale, 0 for translation).
 */
suspend fun Animatable<Float, AnimationVector1D>.animateFloatValue(spec: AnimationSpec2, from: Float?, to: Float?, identity: Float) {
    snapTo(from ?: identity)
    animateTo(to ?: identity, toAnimationSpec(spec))
}

/**
 * A size run (as app.animation2's Enter/ExitAnimationRunner run it): the value the
 * field selector picks runs from where it stands to this fraction on the spec; the listener, if any,
 * is told once it ends.
 */
suspend fun Float.animateFloatWithCallback(
    keyframes: AnimationSpec2,
    fieldSelector: () -> Animatable<*, *>,
    listener: AnimationListener?,
) {
    @Suppress("UNCHECKED_CAST")
    val value = fieldSelector() as Animatable<Float, AnimationVector1D>
    value.animateTo(this, toAnimationSpec(keyframes))
    listener?.onAnimationEnd()
}
