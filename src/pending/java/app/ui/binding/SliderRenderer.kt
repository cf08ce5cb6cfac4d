package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import contracts.ListViewContract
import actions.ActionFactory
import app.ui.callbacks.ValueVariable
import app.ui.binding.StateHolder
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPRangeSlider
import com.zoho.desk.platform.proto.ui.item.ZPSlider
import kotlinx.coroutines.CoroutineScope

class SliderRenderer(
    slider: ZPRangeSlider,
    stateResolver: (CardItem) -> ParamValue,
    val scope: CoroutineScope,
    view: ListViewContract
) : RangeContent, SliderBinding {

    /**
     * With no values given, the lower and upper values default to 0f and 100f, the same ends as
     * the default min and max.
     */
    override val lowerValueBinding   = stateResolver(ValueVariable(slider.lowerValue, TypedValue(value = 0f)))
    override val upperValueBinding   = stateResolver(ValueVariable(slider.upperValue, TypedValue(value = 100f)))
    /**
     * Lower and upper handles each get separate change and change-end callbacks. An end callback
     * is null when the slider has no action or that end event is unset.
     */
    override val actionHandler       = RangeSliderActions(
        onValueChange    = ActionFactory.createValueChangeAction(slider.action?.onLowerValueChange, stateResolver, scope),
        onValueChangeEnd = slider.action?.let { action -> action.onLowerValueChangeEnd?.let { ActionFactory.createActionCallback(it, stateResolver, scope) } },
        upperOnValueChange    = ActionFactory.createValueChangeAction(slider.action?.onUpperValueChange, stateResolver, scope),
        upperOnValueChangeEnd = slider.action?.let { action -> action.onUpperValueChangeEnd?.let { ActionFactory.createActionCallback(it, stateResolver, scope) } },
    )
    /**
     * Label visibility defaults to an empty TypedValue when the label or its flag is missing.
     */
    override val lowerLabelVisibilityBinding  = stateResolver(ValueVariable(slider.lowerValueSliderLabel?.showOnlyOnValueChange, TypedValue()))
    override val upperLabelVisibilityBinding = stateResolver(ValueVariable(slider.upperValueSliderLabel?.showOnlyOnValueChange, TypedValue()))
    override val minValueBinding     = stateResolver(ValueVariable(slider.minValue, TypedValue(value = 0f)))
    override val maxValueBinding     = stateResolver(ValueVariable(slider.maxValue, TypedValue(value = 100f)))
    override val properties = StateHolder(slider.property_, stateResolver, scope)


    override val lowerLabel = SliderLabelState(stateResolver, scope, slider.lowerValueSliderLabel, view, 0)
    override val upperLabel = SliderLabelState(stateResolver, scope, slider.upperValueSliderLabel, view, 0)

    override fun bindSlider(slider: ZPSlider) {
    }
}
