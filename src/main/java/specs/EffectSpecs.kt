package specs

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import app.animation2.AnimationCurves
import app.animation2.AnimationSpec2
import app.animation2.CubicBezier
import app.animation2.KeyFrame
import app.animation2.KeyFrames2
import app.animation2.Spring

/**
 * The Compose spec an item's AnimationSpec2 runs with: a tween of its duration and delay eased by
 * its curve, or a spring of its damping and stiffness (a spring has no delay: callers wait
 * delayMs themselves before a spring starts).
 */
fun <T> toAnimationSpec(spec: AnimationSpec2): FiniteAnimationSpec<T> {
    val duration = spec.durationMs.toInt()
    val delay = spec.delayMs.toInt()
    val easing: Easing = when (val curve = spec.curve) {
        is Spring -> return spring(dampingRatio = curve.damping, stiffness = curve.stiffness)
        is CubicBezier -> CubicBezierEasing(curve.x1, curve.y1, curve.x2, curve.y2)
        is KeyFrames2 -> keyFramesEasing(curve.frames, duration)
        AnimationCurves.easeIn -> EaseIn
        AnimationCurves.easeOut -> EaseOut
        AnimationCurves.easeInOut -> EaseInOut
        else -> LinearEasing
    }
    return tween(duration, delay, easing)
}

/**
 * Key frames as an easing: each frame's time (ms into the duration) reaches its value (percent of
 * the way), straight lines between frames, from 0 at the start to 100 at the end.
 */
private fun keyFramesEasing(frames: List<KeyFrame>, duration: Int): Easing {
    val points = frames.sortedBy { it.time }
    return Easing { fraction ->
        var fromTime = 0f
        var fromValue = 0f
        for (frame in points) {
            val time = if (duration > 0) frame.time.toFloat() / duration else 1f
            val value = frame.value / 100f
            if (fraction <= time) {
                return@Easing if (time > fromTime) fromValue + (value - fromValue) * (fraction - fromTime) / (time - fromTime) else value
            }
            fromTime = time
            fromValue = value
        }
        if (fromTime < 1f) fromValue + (1f - fromValue) * (fraction - fromTime) / (1f - fromTime) else 1f
    }
}
