/*
 * Converts nullable navigation transition messages into Compose enter and exit transitions. Each
 * converter checks the none marker first, then builds a slide and adds a fade and a zoom.
 * Whichever parts are present are joined with plus so they run together. Slides use an IntOffset
 * animation spec and fades and zooms a Float one. Both spec builders read duration, delay and
 * curve the same way, falling back to a 300 ms tween with FastOutSlowInEasing.
 */
package app.screen2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntOffset
import com.zoho.desk.platform.proto.ui.item.NavSlideDirection
import com.zoho.desk.platform.proto.ui.item.NavigationAnimationSpec
import com.zoho.desk.platform.proto.ui.item.NavigationTransition

/**
 * Fixed 350 ms fades using tween's default easing, built without reading any proto message.
 */
internal val enterTransition = fadeIn(
    animationSpec = tween(
        durationMillis = 350
    )
)

internal val exitTransition = fadeOut(
    animationSpec = tween(
        durationMillis = 350
    )
)

/**
 * Returns null for a null message, or for one with none of slide, fade or zoom set; otherwise it
 * returns the parts that are set, combined.
 */
internal fun NavigationTransition?.toEnterTransition(): EnterTransition? {
    if (this == null) return null

    var resultTransition: EnterTransition? = null

    this.let {
        // A none marker wins: slide, fade and zoom are ignored even if they are also set.
        if (it.none != null) {
            return EnterTransition.None
        }
        // Slide is handled first, so it is the only part assigned directly; fade and zoom append
        // to whatever exists.
        it.slide?.let {
            val animationSpec = it.spec.toAnimationSpecWithDefaults()
            // A missing fraction means a full-size offset. For example, fullWidth 1080 with
            // fraction 0.5 gives 540 px, and 1f gives 1080.
            val fraction = it.fraction?.value_?.floatValue ?: 1f

            // Slide offset is the given fraction of the full width or height
            resultTransition = when (it.direction) {
                // Here FROM_START and FROM_BOTTOM start at positive x or y, and FROM_END and
                // FROM_TOP at negative ones.
                NavSlideDirection.FROM_START -> slideInHorizontally(animationSpec = animationSpec) { fullWidth ->
                    (fullWidth * fraction).toInt()
                }
                NavSlideDirection.FROM_END -> slideInHorizontally(animationSpec = animationSpec) { fullWidth ->
                    (-fullWidth * fraction).toInt()
                }
                NavSlideDirection.FROM_BOTTOM -> slideInVertically(animationSpec = animationSpec) { fullHeight ->
                    (fullHeight * fraction).toInt()
                }
                NavSlideDirection.FROM_TOP -> slideInVertically(animationSpec = animationSpec) { fullHeight ->
                    (-fullHeight * fraction).toInt()
                }
            }
        }
        it.fade?.let {
            val animationSpec = it.spec.toAnimationSpec()
            // Alpha is the starting opacity; when absent the screen starts fully transparent.
            val alpha = it.alpha?.value_?.floatValue ?: 0f
            val fadeTransition = fadeIn(
                animationSpec = animationSpec,
                initialAlpha = alpha
            )
            // plus merges the fade with a slide if one was built; otherwise the fade stands alone.
            resultTransition = resultTransition?.plus(fadeTransition) ?: fadeTransition
        }
        it.zoom?.let {
            val animationSpec = it.spec.toAnimationSpec()
            // By default the zoom starts at 85% size around the centre, since pivots are fractions
            // of width and height in TransformOrigin.
            val scale = it.scale?.value_?.floatValue ?: 0.85f
            val pivotX = it.pivotX?.value_?.floatValue ?: 0.5f
            val pivotY = it.pivotY?.value_?.floatValue ?: 0.5f

            val scaleTransition = scaleIn(
                animationSpec = animationSpec,
                initialScale = scale,
                transformOrigin = TransformOrigin(pivotX, pivotY)
            )
            // Combined the same way as the fade, so with all three set, slide, fade and scale run
            // together.
            resultTransition = resultTransition?.plus(scaleTransition) ?: scaleTransition
        }
    }
    return resultTransition
}

/**
 * Mirror of toEnterTransition for the leaving screen, with the same null and none rules; alpha and
 * scale are read as end values, not start values.
 */
internal fun NavigationTransition?.toExitTransition(): ExitTransition? {
    if (this == null) return null

    var resultTransition: ExitTransition? = null

    this.let {
        if (it.none != null) {
            return ExitTransition.None
        }
        it.slide?.let {
            val animationSpec = it.spec.toAnimationSpecWithDefaults()
            val fraction = it.fraction?.value_?.floatValue ?: 1f

            // Slide offset is the given fraction of the full width or height
            resultTransition = when (it.direction) {
                // Signs are flipped from the enter mapping: FROM_START leaves toward negative x,
                // FROM_END toward positive x, FROM_BOTTOM toward negative y and FROM_TOP toward
                // positive y.
                NavSlideDirection.FROM_START -> slideOutHorizontally(animationSpec = animationSpec) { fullWidth ->
                    (-fullWidth * fraction).toInt()
                }
                NavSlideDirection.FROM_END -> slideOutHorizontally(animationSpec = animationSpec) { fullWidth ->
                    (fullWidth * fraction).toInt()
                }
                NavSlideDirection.FROM_BOTTOM -> slideOutVertically(animationSpec = animationSpec) { fullHeight ->
                    (-fullHeight * fraction).toInt()
                }
                NavSlideDirection.FROM_TOP -> slideOutVertically(animationSpec = animationSpec) { fullHeight ->
                    (fullHeight * fraction).toInt()
                }
            }
        }
        it.fade?.let {
            val animationSpec = it.spec.toAnimationSpec()
            // Target opacity at the end of the fade; when absent the screen fades fully out.
            val alpha = it.alpha?.value_?.floatValue ?: 0f
            val fadeTransition = fadeOut(
                animationSpec = animationSpec,
                targetAlpha = alpha
            )
            resultTransition = resultTransition?.plus(fadeTransition) ?: fadeTransition
        }
        it.zoom?.let {
            val animationSpec = it.spec.toAnimationSpec()
            // The scale reached at the end, 0.85 by default, around the pivot fraction.
            val scale = it.scale?.value_?.floatValue ?: 0.85f
            val pivotX = it.pivotX?.value_?.floatValue ?: 0.5f
            val pivotY = it.pivotY?.value_?.floatValue ?: 0.5f

            val scaleTransition = scaleOut(
                animationSpec = animationSpec,
                targetScale = scale,
                transformOrigin = TransformOrigin(pivotX, pivotY)
            )
            resultTransition = resultTransition?.plus(scaleTransition) ?: scaleTransition
        }
    }
    return resultTransition
}

// A spring curve ignores the duration and delay of the spec
private fun NavigationAnimationSpec?.toAnimationSpecWithDefaults(): FiniteAnimationSpec<IntOffset> {
    // An absent duration gives 300 ms, and a negative one is clamped to 0, so -50 becomes 0. Delay
    // follows the same rule with a default of 0.
    val duration = (this?.duration?.value_?.longValue ?: 300L).toInt().takeIf { it >= 0 } ?: 0
    val delay = (this?.delay?.value_?.longValue ?: 0L).toInt().takeIf { it >= 0 } ?: 0

    // The first curve field that is set, in this order, is the one used. A message with both
    // linear and easeIn set gets LinearEasing.
    val easing = this?.curve?.let {
        when {
            it.easeInOut != null -> {
                FastOutSlowInEasing
            }

            it.linear != null -> LinearEasing

            it.easeIn != null -> FastOutLinearInEasing

            it.easeOut != null -> LinearOutSlowInEasing

            // This return leaves the whole function, not just the let block, and hands back a
            // spring spec in place of a tween.
            it.spring != null -> {
                // Damping or stiffness that is missing, zero or negative falls back to no-bounce
                // damping and medium stiffness.
                val springDamping =
                    it.spring!!.damping?.value_?.floatValue?.takeIf { it > 0 } ?: Spring.DampingRatioNoBouncy
                val springStiffness =
                    it.spring!!.stiffness?.value_?.floatValue?.takeIf { it > 0 } ?: Spring.StiffnessMedium
                return spring(
                    dampingRatio = springDamping,
                    stiffness = springStiffness
                )
            }

            it.cubicBezier != null -> {
                // With all four values missing, the points (0,0) and (1,1) give a curve equal to
                // linear.
                CubicBezierEasing(
                    it.cubicBezier!!.x1?.value_?.floatValue ?: 0f,
                    it.cubicBezier!!.y1?.value_?.floatValue ?: 0f,
                    it.cubicBezier!!.x2?.value_?.floatValue ?: 1f,
                    it.cubicBezier!!.y2?.value_?.floatValue ?: 1f
                )
            }

            else -> {
                // A curve message with none of the known fields set gets FastOutSlowInEasing, the
                // same as an absent curve.
                FastOutSlowInEasing
            }
        }
    } ?: FastOutSlowInEasing

    // Every non-spring curve ends here as a tween with the clamped duration and delay.
    return TweenSpec(
        durationMillis = duration,
        delay = delay,
        easing = easing
    )
}

// A spring curve ignores the duration and delay of the spec
private fun NavigationAnimationSpec?.toAnimationSpec(): FiniteAnimationSpec<Float> {
    // Same parsing and defaults as the IntOffset builder above, producing a Float spec for the
    // fade and zoom animations.
    val duration = (this?.duration?.value_?.longValue ?: 300L).toInt().takeIf { it >= 0 } ?: 0
    val delay = (this?.delay?.value_?.longValue ?: 0L).toInt().takeIf { it >= 0 } ?: 0

    val easing = this?.curve?.let {
        when {
            it.easeInOut != null -> {
                FastOutSlowInEasing
            }

            it.linear != null -> LinearEasing

            it.easeIn != null -> FastOutLinearInEasing

            it.easeOut != null -> LinearOutSlowInEasing

            it.spring != null -> {
                val springDamping =
                    it.spring!!.damping?.value_?.floatValue?.takeIf { it > 0 } ?: Spring.DampingRatioNoBouncy
                val springStiffness =
                    it.spring!!.stiffness?.value_?.floatValue?.takeIf { it > 0 } ?: Spring.StiffnessMedium
                // This is a non-local return as in the slide variant, with the same fallback
                // damping and stiffness.
                return spring(
                    dampingRatio = springDamping,
                    stiffness = springStiffness
                )
            }

            it.cubicBezier != null -> {
                CubicBezierEasing(
                    it.cubicBezier!!.x1?.value_?.floatValue ?: 0f,
                    it.cubicBezier!!.y1?.value_?.floatValue ?: 0f,
                    it.cubicBezier!!.x2?.value_?.floatValue ?: 1f,
                    it.cubicBezier!!.y2?.value_?.floatValue ?: 1f
                )
            }

            else -> {
                FastOutSlowInEasing
            }
        }
    } ?: FastOutSlowInEasing

    return TweenSpec(
        durationMillis = duration,
        delay = delay,
        easing = easing
    )
}
