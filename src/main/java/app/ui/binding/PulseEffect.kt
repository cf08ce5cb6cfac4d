package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * Adds minimum and maximum alpha bounds to AnimationSpec2.
 */
interface PulseEffect : AnimationSpec2 {
    val maxAlpha: ParamValue

    val minAlpha: ParamValue
}
