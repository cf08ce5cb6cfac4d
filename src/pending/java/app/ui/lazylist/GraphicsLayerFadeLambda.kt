package app.ui.lazylist

/** Graphics layer transform driven by the given progress. */
internal class GraphicsLayerFadeLambda(
  private val reverse: Boolean,
  private val scaleFrom: Float,
  private val progress: Float,
  private val alphaTo: Float,
  private val offsetRange: Float,
  private val horizontal: Boolean,
  private val restingScale: Float,
) : (o0.V_2) -> Unit {
  override fun invoke(scope: o0.V_2) {
    val p = progress
    if (reverse) {
      val scale = x0.c_2.V(1f, scaleFrom, p)
      scope.h(scale)
      scope.g(scale)
      scope.b(x0.c_2.V(1f, alphaTo, p))
      // For example, scale 0.8 with offsetRange 1 gives (1 - 0.8) * 1 / 2 = 0.1, which is then
      // multiplied by one side of r.
      val offset = (1f - scale) * offsetRange / 2f
      if (horizontal) {
        scope.n(n0.f_2.d(scope.r) * offset)
      } else {
        scope.p(n0.f_2.b(scope.r) * offset)
      }
    } else {
      // This branch sets only h, leaving g, b and the translation unchanged.
      scope.h(x0.c_2.V(1f, restingScale, p))
      scope.d(true)
    }
  }
}
