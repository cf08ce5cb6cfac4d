/*
 * Maps animation bindings to the app.animation2 model. toAnimationSpec reads a handler's curve,
 * repeat options, duration and delay into an AnimationSpec2. rememberEnterExitTransition resolves
 * a context source into a VisibilityEffect around one of five effect kinds, converting each kind's
 * specs through toAnimationSpec. It returns null when the source is disabled or is not one of
 * those kinds.
 */
package app.ui.mapping

import androidx.compose.runtime.Composable
import app.animation2.AnimationCurves
import app.animation2.AnimationOptions2
import app.animation2.AnimationSpec2
import app.animation2.CubicBezier
import app.animation2.FadeAnim
import app.animation2.KeyFrame
import app.animation2.KeyFrames2
import app.animation2.RotateAnim
import app.animation2.ScaleAnim
import app.animation2.SizeAnim
import app.animation2.Spring
import app.animation2.TranslateEffect2
import app.animation2.VisibilityEffect
import app.animation2.AnimationEffect
import app.effects.AnimationSpecHandler
import app.ui.binding.ContextSource
import app.ui.binding.FadeEffectState
import app.ui.binding.RotateEffectBinding
import app.ui.binding.ScaleEffectBinder
import app.ui.binding.SizeEffectState
import app.ui.binding.TranslateEffectBinding
import com.zoho.platform.data.state.property.AnimationCurveType
import resolvers.getBoolValueOrNull
import resolvers.getIntValueOrNull
import resolvers.getLongValueOrNull
import resolvers.getValueOrNull
import resolvers.rememberResolvedBool
import resolvers.rememberResolvedFloat

// The animation mappers: an animation spec's bindings as an AnimationSpec2, a visibility
// effect's bindings as the effect.

/**
 * Converts an animation definition into an [AnimationSpec2].
 *
 * The duration falls back to 300 and the delay to 0; the repeat options are left out
 * when the repeat count is 0 and auto-reverse is off.
 */
fun AnimationSpecHandler.toAnimationSpec(): AnimationSpec2 {
    // The local named curve below shadows the property, so the holder is captured first.
    val curveHolder = curve
    // The when is an expression with no else, so it must cover every AnimationCurveType; a new
    // curve type needs its own branch here.
    val curve = when (curveHolder.curveType) {
        AnimationCurveType.Linear -> AnimationCurves.linear
        AnimationCurveType.EaseIn -> AnimationCurves.easeIn
        AnimationCurveType.EaseOut -> AnimationCurves.easeOut
        AnimationCurveType.EaseInOut -> AnimationCurves.easeInOut
        // A damping or stiffness that is missing becomes 0f.
        AnimationCurveType.Spring -> Spring(
            curveHolder.damping.getValueOrNull() ?: 0f,
            curveHolder.stiffness.getValueOrNull() ?: 0f
        )

        // Each control point that is missing becomes 0f. For example, with only X1 = 0.4 set, the
        // result is CubicBezier(0.4, 0, 0, 0).
        AnimationCurveType.CubicBezier -> CubicBezier(
            curveHolder.bezierX1.getValueOrNull() ?: 0f,
            curveHolder.bezierY1.getValueOrNull() ?: 0f,
            curveHolder.bezierX2.getValueOrNull() ?: 0f,
            curveHolder.bezierY2.getValueOrNull() ?: 0f
        )

        // The mapped pairs are copied into a new ArrayList, one KeyFrame per pair, in the pairs'
        // order.
        AnimationCurveType.KeyFrame -> KeyFrames2(
            ArrayList(curveHolder.keyFrames.map {
                // A null side of a pair becomes 0 before toInt.
                KeyFrame((it.first ?: 0).toInt(), (it.second ?: 0).toInt())
            })
        )
    }

    // The count may be null; that case is handled by the repeat rule below.
    val repeatCountState = options.repeatCount
    val repeatCount = repeatCountState.getIntValueOrNull()
    val autoReverseState = options.autoreverse
    // Auto-reverse is read with false passed as its fallback.
    val autoReverse = autoReverseState.getBoolValueOrNull(false)
    // Only an explicit count of 0 without auto-reverse drops the options. A null count is not 0,
    // so it still yields AnimationOptions2, with a count of 0.
    val repeat =
        if (repeatCount == 0 && !autoReverse) null else AnimationOptions2(repeatCount ?: 0, autoReverse)

    // The arguments are positional: duration, delay, curve, repeat. Swapping the two Long values
    // would exchange duration and delay without a compile error.
    return AnimationSpec2(
        durationState.getLongValueOrNull(300L),
        delayState.getLongValueOrNull(0L),
        curve,
        repeat
    )
}

/**
 * Resolves this source's bindings into a VisibilityEffect for BubbleRenderer's enter and exit
 * lists.
 */
@Composable
fun ContextSource.rememberEnterExitTransition(): VisibilityEffect? {
    val enabled = isEnabled().rememberResolvedBool(true)
    // A disabled source returns before any of its from/to bounds or specs are resolved.
    if (!enabled) {
        return null
    }

    // The five ContextSource kinds createAppearanceEffect builds; any other source has no effect.
    val effectInstance: AnimationEffect = when (this) {
        is FadeEffectState -> FadeAnim(
            getAnimationSpec().toAnimationSpec(),
            alphaFrom.rememberResolvedFloat(),
            alphaTo.rememberResolvedFloat()
        )

        is ScaleEffectBinder -> ScaleAnim(
            getAnimationSpec().toAnimationSpec(),
            fromXState.rememberResolvedFloat(),
            toXState.rememberResolvedFloat(),
            fromYState.rememberResolvedFloat(),
            toYState.rememberResolvedFloat()
        )

        is TranslateEffectBinding -> TranslateEffect2(
            getAnimationSpec().toAnimationSpec(),
            fromX.rememberResolvedFloat(),
            toX.rememberResolvedFloat(),
            fromY.rememberResolvedFloat(),
            toY.rememberResolvedFloat()
        )

        is RotateEffectBinding -> RotateAnim(
            getAnimationSpec().toAnimationSpec(),
            fromAngleSource.rememberResolvedFloat(),
            toAngleSource.rememberResolvedFloat()
        )

        is SizeEffectState -> SizeAnim(
            widthAnimation?.toAnimationSpec(),
            heightAnimation?.toAnimationSpec()
        )
        else -> return null
    }
    // For a SizeAnim, an axis with no animation handler carries a null spec.
    return VisibilityEffect(kind = effectInstance)
}

