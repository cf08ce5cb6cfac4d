/*
 * Progress-driven layer transform: reverse shrinks, fades and shifts the item; otherwise it only
 * scales it vertically with clipping.
 */
package app.ui.lazylist

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp

/** Graphics layer transform driven by the given progress. */
internal class GraphicsLayerFadeLambda(
  private val reverse: Boolean,
  private val scaleFrom: Float,
  private val progress: Float,
  private val alphaTo: Float,
  private val offsetRange: Float,
  private val horizontal: Boolean,
  private val restingScale: Float,
) : (GraphicsLayerScope) -> Unit {
  override fun invoke(scope: GraphicsLayerScope) {
    val p = progress
    if (reverse) {
      val scale = lerp(1f, scaleFrom, p)
      scope.scaleY = scale
      scope.scaleX = scale
      scope.alpha = lerp(1f, alphaTo, p)
      // E.g. scaleFrom 0.8 at progress 0.5 gives scale 0.9; offsetRange 1 then moves it 0.05 of
      // its width or height.
      val offset = (1f - scale) * offsetRange / 2f
      if (horizontal) {
        scope.translationX = scope.size.width * offset
      } else {
        scope.translationY = scope.size.height * offset
      }
    } else {
      scope.scaleY = lerp(1f, restingScale, p)
      // Clipping keeps drawn content within the layer bounds.
      scope.clip = true
    }
  }
}
