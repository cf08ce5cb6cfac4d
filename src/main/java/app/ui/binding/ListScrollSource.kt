package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A slider's colours and step count ([SliderPropertyState] resolves them once,
 * [SliderPropertyLiveState] follows its item).
 */
interface ListScrollSource {
    val color: ParamValue
    val trackColor: ParamValue
    val thumbColor: ParamValue
    val stepCount: ParamValue
}
