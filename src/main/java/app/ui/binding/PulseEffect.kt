package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A stencil's pulse effect: the minimum and maximum alpha it pulses between.
 */
interface PulseEffect : AnimationSpec2 {
    val maxAlpha: ParamValue

    val minAlpha: ParamValue
}
