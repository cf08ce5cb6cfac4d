package app.ui2

import androidx.compose.animation.core.RepeatMode
import app.animation.AnimationSpecs
import app.animation.Easings
import app.blocks.StateBlock
import com.zoho.desk.asap.api.response.Layouts
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.graphics.Color2
import app.recompose.EffectRecomposeBlock
import app.screen.ZPViewGenerationData
import app.shared.CommonHelpers
import app.ui.binding.PulseEffect
import app.ui.binding.ShimmerSpec
import app.ui.binding.ToolbarSource
import combinator.Modifier2
import app.utils.CommonUtils

/**
 * Base color at half alpha. The shimmer uses it when no highlight color resolves.
 */
@JvmField
val placeholderColor: Long = Color2.withAlpha(0.5f, Color2.baseColor)

/**
 * Draws a placeholder box. A PulseEffect animates its alpha, a ShimmerSpec sweeps a highlight, and
 * any other effect draws only the styled box.
 */
fun placeholder(
  modifier: Modifier2,
  data: ZPViewGenerationData,
  source: ToolbarSource,
  composer: Composer?,
  changed: Int
) {
  val composerImpl = composer as ComposerImpl
  composerImpl.startRestartGroup(-1811677055)
  val duration = source.duration
  composerImpl.startReplaceGroup(-1862217417)
  // The duration may be given as int, long or float; non-positive values fall back to 1000 ms.
  var durationValue: Int? = CommonHelpers.resolveInt(duration, composerImpl)
  composerImpl.startReplaceGroup(-450956764)
  if (durationValue == null) {
    durationValue = CommonHelpers.resolveLong(duration, composerImpl)?.toInt()
  }
  composerImpl.end(false)
  if (durationValue == null) {
    durationValue = CommonHelpers.resolveFloat(duration, composerImpl)?.toInt()
  }
  // A float such as 750.9 truncates to 750. 0 or -200 gives 1000.
  val durationMs = durationValue?.takeIf { it > 0 } ?: 1000
  composerImpl.end(false)
  val effect = source.effect
  if (effect is PulseEffect) {
    composerImpl.startReplaceGroup(1629437982)
    pulsePlaceholder(modifier, data, source, effect, durationMs, composerImpl, changed and 0xe or 0x1200 or (changed and 0x70))
    composerImpl.end(false)
  } else if (effect is ShimmerSpec) {
    composerImpl.startReplaceGroup(1629438082)
    shimmerPlaceholder(modifier, data, source, effect, durationMs, composerImpl, changed and 0xe or 0x1200 or (changed and 0x70))
    composerImpl.end(false)
  } else {
    composerImpl.startReplaceGroup(1629438169)
    Layouts.box(
      styledModifier(modifier, data, source, composerImpl, changed and 0xe or 0x200 or (changed and 0x70)),
      composerImpl,
      0
    )
    composerImpl.end(false)
  }
  // A returned restart scope gets a block built from the same arguments, so this group can run
  // again.
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.block = RecomposeBlock(modifier, data, source, changed, 4)
  }
}

fun pulsePlaceholder(
  modifier: Modifier2,
  data: ZPViewGenerationData,
  source: ToolbarSource,
  effect: PulseEffect,
  durationMs: Int,
  composer: Composer?,
  changed: Int
) {
  val composerImpl = composer as ComposerImpl
  composerImpl.startRestartGroup(1086347360)
  // The minimum is clamped to 0..1 and the maximum to min..1, so the maximum never drops below the
  // minimum. Defaults run from 0.4 to 1. minAlpha 0.8 with maxAlpha 0.5 gives 0.8 to 0.8, a flat
  // pulse.
  val alphaMin = (CommonHelpers.resolveFloat(effect.minAlpha, composerImpl) ?: 0.4f).coerceIn(0f, 1f)
  val alphaMax = (CommonHelpers.resolveFloat(effect.maxAlpha, composerImpl) ?: 1f).coerceIn(alphaMin, 1f)
  // Alpha moves from the maximum to the minimum over durationMs, then reverses.
  val animatedAlpha =
    AnimationSpecs.animateFloat(
      AnimationSpecs.rememberTransition("stencilPulse", composerImpl, 0),
      alphaMax,
      alphaMin,
      AnimationSpecs.repeatable(AnimationSpecs.tween(durationMs, 0, null, 6), RepeatMode.Reverse, 4),
      "pulseAlpha",
      composerImpl,
      28680,
      0
    )
  // The layer block is rebuilt only when the animated alpha changed or nothing is remembered yet.
  // Otherwise the remembered one is reused.
  val alphaChanged = composerImpl.changed(animatedAlpha)
  var layerBlock = composerImpl.rememberedValue()
  if (alphaChanged || layerBlock === Composer.Empty) {
    layerBlock = StateBlock(animatedAlpha, 13)
    composerImpl.updateRememberedValue(layerBlock)
  }
  @Suppress("UNCHECKED_CAST")
  Layouts.box(
    styledModifier(
      androidx.compose.ui.graphics.a_2.a(modifier, layerBlock as Function1<Any?, Unit>),
      data,
      source,
      composerImpl,
      changed and 0x70 or 0x200
    ),
    composerImpl,
    0
  )
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.block = EffectRecomposeBlock(modifier, data, source, effect, durationMs, changed, 2)
  }
}

fun shimmerPlaceholder(
  modifier: Modifier2,
  data: ZPViewGenerationData,
  source: ToolbarSource,
  effect: ShimmerSpec,
  durationMs: Int,
  composer: Composer?,
  changed: Int
) {
  val composerImpl = composer as ComposerImpl
  composerImpl.startRestartGroup(177817712)
  // Angle is read as a float first, then as an int. If neither resolves, it is 0 degrees.
  var angle: Float? = CommonHelpers.resolveFloat(effect.angle, composerImpl)
  composerImpl.startReplaceGroup(-1868789045)
  if (angle == null) {
    angle = CommonHelpers.resolveInt(effect.angle, composerImpl)?.toFloat()
  }
  composerImpl.end(false)
  val angleDeg = angle ?: 0f
  val highlight = CommonHelpers.resolveColor(effect.highlightColor, composerImpl)
  val highlightColor = highlight?.value ?: placeholderColor
  // Phase runs linearly from 0 to 1 over durationMs, then restarts at 0.
  val phase =
    AnimationSpecs.animateFloat(
      AnimationSpecs.rememberTransition("stencilShimmer", composerImpl, 0),
      0f,
      1f,
      AnimationSpecs.repeatable(AnimationSpecs.tween(durationMs, 0, Easings.LINEAR, 2), RepeatMode.Restart, 4),
      "shimmerProgress",
      composerImpl,
      29112,
      0
    )
  val styled = styledModifier(modifier, data, source, composerImpl, changed and 0xe or 0x200 or (changed and 0x70))
  // Non-short-circuit or, so every changed() call runs each time and the slot sequence stays the
  // same across compositions.
  val inputsChanged =
    composerImpl.changed(angleDeg) or composerImpl.changed(phase) or composerImpl.changed(Color2(highlightColor))
  var drawBlock = composerImpl.rememberedValue()
  // The draw block is rebuilt when the angle, phase or highlight changed, or when nothing is
  // remembered yet.
  if (inputsChanged || drawBlock === Composer.Empty) {
    drawBlock = ShimmerDrawBlock(angleDeg, highlightColor, phase)
    composerImpl.updateRememberedValue(drawBlock)
  }
  @Suppress("UNCHECKED_CAST")
  Layouts.box(
    androidx.compose.ui.draw.a_2.a(styled, drawBlock as Function1<Any?, Unit>),
    composerImpl,
    0
  )
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.block = EffectRecomposeBlock(modifier, data, source, effect, durationMs, changed, 3)
  }
}

/**
 * Applies size, style, payload, flags and attributes to the modifier, then keys the result to the
 * item key and screen state.
 */
fun styledModifier(
  modifier: Modifier2,
  data: ZPViewGenerationData,
  source: ToolbarSource,
  composer: Composer?,
  changed: Int
): Modifier2 {
  val composerImpl = composer as ComposerImpl
  composerImpl.startReplaceGroup(248659263)
  val size = source.size
  val viewStyle = source.style
  val payload = data.payload
  val attributes = source.attributes
  val result =
    CommonHelpers.keyed(
      CommonUtils.styled(
        modifier,
        size,
        viewStyle,
        payload,
        data.viewFlags,
        data.layoutFlags,
        attributes,
        composerImpl,
        changed and 0xe or 0x8001240,
        96
      ),
      data.zpItem.key,
      data.screenState,
      composerImpl
    )
  composerImpl.end(false)
  return result
}
