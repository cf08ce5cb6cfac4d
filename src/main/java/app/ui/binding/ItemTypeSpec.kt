package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A default slider's state ([SimpleSlider] resolves it once, [StatefulSlider] follows its item):
 * value and bounds, the slider's colours, its actions and its value label.
 */
interface ItemTypeSpec : SliderState {
    fun getValue(): ParamValue?
    fun getMinValueState(): ParamValue?
    fun getMaxValueState(): ParamValue?
    fun getPropertyItem(): ListScrollSource?
    fun getActions(): SliderActions?
    fun getShowOnlyState(): ParamValue?
    fun getLabelItem(): SliderLabelState?
}
