/*
 * Animates a Compose float Animatable between a preset value and an effect's value, in the
 * direction set by reverse. The shared flags record the last direction started, so a second
 * request for the same direction returns at once. runningFlag is true only while animating, and
 * each return sets it back to false.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import specs.toAnimationSpec

suspend fun CoroutineScope.runFloatTransition(
    forwardFlag: MutableState<Boolean>,
    reverseFlag: MutableState<Boolean>,
    reverse: Boolean,
    runningFlag: MutableState<Boolean>,
    forwardEffect: CornerRadiusEffect?,
    reverseEffect: CornerRadiusEffect?,
    presetValue: Float,
    transition: Animatable<Float, AnimationVector1D>
) {
    // Already started in the requested direction.
    if (forwardFlag.value && reverseFlag.value == reverse) {
        runningFlag.value = false
        return
    }

    // The flags are updated before the effect is checked, so a later call in this direction
    // returns early even when this call finds no effect.
    reverseFlag.value = reverse
    forwardFlag.value = true

    // When reverse is true, forwardEffect is used; when it is false, reverseEffect is used. The
    // other effect is never read.
    val effect = if (reverse) forwardEffect else reverseEffect
    if (effect == null) {
        runningFlag.value = false
        return
    }

    val fromValue = if (reverse) {
        effect.value
    } else {
        presetValue
    }

    val toValue = if (reverse) {
        presetValue
    } else {
        effect.value
    } ?: run {
        runningFlag.value = false
        return
    }


    runningFlag.value = true

    if (fromValue != null && fromValue != transition.value) {
        transition.snapTo(fromValue)
    }

    val animSpec = toAnimationSpec<Float>(effect.spec)

    val options = effect.spec.options
    if (options == null) {
        if (effect.spec.delayMs > 0 && effect.spec.curve is Spring) {
            delay(effect.spec.delayMs)
        }
        transition.animateTo(toValue, animSpec)
        runningFlag.value = false
        return
    }

    val repeatCount = options.repeatCount
    val flip = options.autoreverse
    // A repeat count of zero repeats forever.
    val totalRepeat = if (repeatCount == 0) Int.MAX_VALUE else repeatCount + 1

    val startValue = fromValue ?: transition.value

    // For example, repeatCount 2 gives 3 passes. Without autoreverse, passes 0 and 1 snap back to
    // startValue and pass 2 ends at toValue. With repeatCount 0, the animation snaps back after
    // every pass without end.
    repeat(totalRepeat) { i ->
        if (effect.spec.delayMs > 0 && effect.spec.curve is Spring && i == 0) {
            delay(effect.spec.delayMs)
        }
        transition.animateTo(toValue, animSpec)
        if (flip) {
            transition.animateTo(startValue, animSpec)
        } else {
            if (repeatCount == 0 || i < totalRepeat - 1) {
                transition.snapTo(startValue)
            }
        }
    }
    runningFlag.value = false
}
