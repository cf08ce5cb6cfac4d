package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A stencil's pulse effect: the minimum and maximum alpha it pulses between.
 */
interface PulseEffect {
    val maxAlpha: ParamValue

    val minAlpha: ParamValue
}
