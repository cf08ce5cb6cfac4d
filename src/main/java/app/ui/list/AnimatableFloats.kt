package app.ui.list

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.animation2.AnimationSpec2
import specs.toAnimationSpec

/**
 * An effect's float animation on one of the item's animated values (written from its caller,
 * app.animation2.animateEffect): the value starts at the effect's from-bound and runs to its
 * to-bound on the effect's spec; a bound the effect leaves unset stands at the value's identity
 * (1 for scale, 0 for translation).
 */
suspend fun Animatable<Float, AnimationVector1D>.animateFloatValue(spec: AnimationSpec2, from: Float?, to: Float?, identity: Float) {
    snapTo(from ?: identity)
    animateTo(to ?: identity, toAnimationSpec(spec))
}
