package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A range slider's state ([SliderRenderer] resolves it once, [RangeSliderBinder] follows its
 * item): bounds, the two selected ends, whether each end's label shows only while it moves, the
 * four actions, the slider's colours and the two labels.
 */
interface RangeContent : SliderState {
    val minValue: ParamValue
    val maxValue: ParamValue
    val lowerValue: ParamValue
    val upperValue: ParamValue
    val lowerIsVisible: ParamValue
    val upperIsVisible: ParamValue
    val actions: RangeSliderActions
    val sliderPropertyBinding: ListScrollSource
    val lowerLabelBinding: SliderLabelState
    val upperLabelBinding: SliderLabelState
}
