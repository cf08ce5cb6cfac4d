package app.ui2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import app.ui.binding.PulseEffect
import app.ui.binding.ShimmerSpec
import app.ui.binding.ToolbarSource
import app.ui.binding.currentValue
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * Base color (white) at half alpha. The shimmer uses it when no highlight color resolves.
 */
@JvmField
val placeholderColor: Long = Color.White.copy(alpha = 0.5f).value.toLong()

/** A bound value as an int, a long or a float. */
private fun resolveInt(param: ParamValue?): Int? = param?.currentValue()?.intValue
private fun resolveLong(param: ParamValue?): Long? = param?.currentValue()?.longValue
private fun resolveFloat(param: ParamValue?): Float? = param?.currentValue()?.let { it.floatValue ?: it.doubleValue?.toFloat() }

/** A bound colour's colour in the app's mode; null when the value holds none. */
@Composable
private fun resolveColor(param: ParamValue?): Color? =
  param?.currentValue().color()

/**
 * Draws a placeholder box. A PulseEffect animates its alpha, a ShimmerSpec sweeps a highlight, and
 * any other effect draws only the styled box.
 */
@Composable
fun placeholder(
  modifier: Modifier,
  data: ZPItem,
  source: ToolbarSource
) {
  val duration = source.duration
  // The duration may be given as int, long or float; non-positive values fall back to 1000 ms.
  var durationValue: Int? = resolveInt(duration)
  if (durationValue == null) {
    durationValue = resolveLong(duration)?.toInt()
  }
  if (durationValue == null) {
    durationValue = resolveFloat(duration)?.toInt()
  }
  // A float such as 750.9 truncates to 750. 0 or -200 gives 1000.
  val durationMs = durationValue?.takeIf { it > 0 } ?: 1000
  val effect = source.effect
  if (effect is PulseEffect) {
    pulsePlaceholder(modifier, data, source, effect, durationMs)
  } else if (effect is ShimmerSpec) {
    shimmerPlaceholder(modifier, data, source, effect, durationMs)
  } else {
    Box(styledModifier(modifier, data, source))
  }
}

@Composable
fun pulsePlaceholder(
  modifier: Modifier,
  data: ZPItem,
  source: ToolbarSource,
  effect: PulseEffect,
  durationMs: Int
) {
  // The minimum is clamped to 0..1 and the maximum to min..1, so the maximum never drops below the
  // minimum. Defaults run from 0.4 to 1. minAlpha 0.8 with maxAlpha 0.5 gives 0.8 to 0.8, a flat
  // pulse.
  val alphaMin = (resolveFloat(effect.minAlpha) ?: 0.4f).coerceIn(0f, 1f)
  val alphaMax = (resolveFloat(effect.maxAlpha) ?: 1f).coerceIn(alphaMin, 1f)
  // Alpha moves from the maximum to the minimum over durationMs, then reverses.
  val animatedAlpha =
    rememberInfiniteTransition("stencilPulse").animateFloat(
      alphaMax,
      alphaMin,
      infiniteRepeatable(tween(durationMs), RepeatMode.Reverse),
      "pulseAlpha"
    )
  // The layer block is rebuilt only when the animated alpha changed.
  val layerBlock: androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit = remember(animatedAlpha) { { alpha = animatedAlpha.value } }
  Box(styledModifier(modifier.graphicsLayer(layerBlock), data, source))
}

@Composable
fun shimmerPlaceholder(
  modifier: Modifier,
  data: ZPItem,
  source: ToolbarSource,
  effect: ShimmerSpec,
  durationMs: Int
) {
  // Angle is read as a float first, then as an int. If neither resolves, it is 0 degrees.
  var angle: Float? = resolveFloat(effect.angle)
  if (angle == null) {
    angle = resolveInt(effect.angle)?.toFloat()
  }
  val angleDeg = angle ?: 0f
  val highlight = resolveColor(effect.highlightColor)
  val highlightColor = highlight?.value?.toLong() ?: placeholderColor
  // Phase runs linearly from 0 to 1 over durationMs, then restarts at 0.
  val phase =
    rememberInfiniteTransition("stencilShimmer").animateFloat(
      0f,
      1f,
      infiniteRepeatable(tween(durationMs, 0, LinearEasing), RepeatMode.Restart),
      "shimmerProgress"
    )
  val styled = styledModifier(modifier, data, source)
  // The draw block is rebuilt when the angle, phase or highlight changed.
  val drawBlock = remember(angleDeg, phase, highlightColor) {
    RotatedBackdropDrawer(angleDeg, highlightColor, phase)
  }
  Box(styled.drawBehind(drawBlock))
}

/**
 * Applies the holder's size and style to the modifier: its width and height (a static value in
 * dp, stretched to the parent, else wrapped) and its background colour.
 */
@Composable
fun styledModifier(
  modifier: Modifier,
  data: ZPItem,
  source: ToolbarSource
): Modifier {
  val size = source.size
  val viewStyle = source.style
  var result = modifier
  result = sizedModifier(result, size)
  resolveColor(viewStyle?.background)?.let { result = result.background(it) }
  return result
}

