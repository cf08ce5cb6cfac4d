package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A stencil's shimmer effect: the angle its highlight sweeps at and the highlight colour.
 */
interface ShimmerSpec : AnimationSpec2 {
    val angle: ParamValue

    val highlightColor: ParamValue
}
