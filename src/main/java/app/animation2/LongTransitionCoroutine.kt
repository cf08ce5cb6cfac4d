/*
 * Animates a Compose Color Animatable between a preset color, given as a Long, and an effect's
 * color, in the direction set by reverse. The shared flags skip a repeated request for the same
 * direction, and runningFlag marks an animation in progress.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import specs.toAnimationSpec

suspend fun CoroutineScope.runLongTransition(
    forwardFlag: MutableState<Boolean>,
    reverseFlag: MutableState<Boolean>,
    reverse: Boolean,
    runningFlag: MutableState<Boolean>,
    forwardEffect: BgColorEffect?,
    reverseEffect: BgColorEffect?,
    presetColor: Long,
    transition: Animatable<Color, AnimationVector4D>,
) {
    // Already started in the requested direction.
    if (forwardFlag.value && reverseFlag.value == reverse) {
        runningFlag.value = false
        return
    }
    reverseFlag.value = reverse
    forwardFlag.value = true
    val effect = if (reverse) forwardEffect else reverseEffect
    if (effect == null) {
        runningFlag.value = false
        return
    }
    // presetColor goes through the ULong constructor, so it is read as Compose's packed color
    // value and not as an ARGB number.
    val fromColor = if (reverse) effect.color else Color(presetColor.toULong())
    // Only effect.color can be null here, so a missing effect color ends the call with runningFlag
    // false.
    val toColor = (if (reverse) Color(presetColor.toULong()) else effect.color) ?: run {
        runningFlag.value = false
        return
    }
    runningFlag.value = true
    if (fromColor != null && fromColor != transition.value) {
        transition.snapTo(fromColor)
    }
    val animSpec = toAnimationSpec<Color>(effect.spec)
    val options = effect.spec.options
    if (options == null) {
        if (effect.spec.delayMs > 0 && effect.spec.curve is Spring) {
            delay(effect.spec.delayMs)
        }
        transition.animateTo(toColor, animSpec)
        runningFlag.value = false
    } else {
        val repeatCount = options.repeatCount
        var i = 0
        // A repeat count of zero repeats forever.
        val repeatTotal = if (repeatCount == 0) Int.MAX_VALUE else repeatCount + 1
        // When fromColor is null, the color the animatable holds at this point becomes the color
        // each pass returns to.
        val color = fromColor ?: transition.value
        while (i < repeatTotal) {
            if (effect.spec.delayMs > 0 && effect.spec.curve is Spring && i == 0) {
                delay(effect.spec.delayMs)
            }
            transition.animateTo(toColor, animSpec)
            // With autoreverse, each pass animates back. Otherwise, the snap back is skipped after
            // the last pass of a finite run. For example, repeatCount 1 snaps back once and ends
            // on toColor.
            if (options.autoreverse) {
                transition.animateTo(color, animSpec)
            } else if (repeatCount == 0 || i < repeatTotal - 1) {
                transition.snapTo(color)
            }
            i++
        }
        runningFlag.value = false
    }
}
