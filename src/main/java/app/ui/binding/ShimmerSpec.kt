package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A stencil's shimmer: the angle of its sweep and its highlight colour.
 */
interface ShimmerSpec : AnimationSpec2 {
    val angle: ParamValue

    val highlightColor: ParamValue
}
