/*
 * Builds a slider's state once from its proto: value, bounds, label visibility, properties, label
 * and actions are each resolved through multiAction at construction and then only returned by the
 * getters. bindSlider is empty, so a later slider proto leaves this state unchanged.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import actions.ActionFactory
import app.chat.handlers.LabelContext
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPDefaultSlider
import com.zoho.desk.platform.proto.ui.item.ZPSlider
import kotlinx.coroutines.CoroutineScope

internal class SimpleSlider(
    slider: ZPDefaultSlider,
    multiAction: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope,
    labelContext: LabelContext,
) : ItemTypeSpec, SliderBinder {
    /**
     * A missing value falls back to an empty TypedValue.
     */
    private val valueState = multiAction(ValueVariable(slider.value_, TypedValue()))

    init {
        // The label key is read but not used.
        slider.sliderLabel?.key
    }

    /**
     * The trailing argument is 0 here, where StatefulSlider passes 1.
     */
    private val labelItem = SliderLabelState(multiAction, coroutineScope, slider.sliderLabel, labelContext, 0)
    /**
     * Each action is built only if the proto defines it. Value-change-end uses a plain action,
     * while value-change is built with the debounce variant.
     */
    private val actions = SliderActions(
        onValueChangeEnd = slider.action?.onValueChangeEnd?.let {
            ActionFactory.createAction(
                it,
                multiAction,
                coroutineScope
            )
        },
        onValueChange = slider.action?.onValueChange?.let {
            ActionFactory.createDebounceAction(
                it,
                multiAction,
                coroutineScope
            )
        },
    )
    private val showOnlyState = multiAction(
        ValueVariable(slider.sliderLabel?.showOnlyOnValueChange, TypedValue())
    )
    /**
     * Bounds default to 0F and 100F when the proto omits them, so an unset slider spans 0 to 100.
     */
    private val minValueState =
        multiAction(ValueVariable(slider.minValue, TypedValue(null, null, null, 0F)))
    private val maxValueState = multiAction(
        ValueVariable(
            slider.maxValue,
            TypedValue(null, null, null, 100F)
        )
    )

    private val propertyItem =
        SliderPropertyState(slider.property_, multiAction, coroutineScope)

    override fun getValue(): ParamValue? {
        return valueState
    }

    override fun getMinValueState(): ParamValue? {
        return minValueState
    }

    override fun getMaxValueState(): ParamValue? {
        return maxValueState
    }

    override fun getPropertyItem(): ListScrollSource? {
        return propertyItem
    }

    override fun getActions(): SliderActions? {
        return actions
    }

    override fun getShowOnlyState(): ParamValue? {
        return showOnlyState
    }

    override fun getLabelItem(): SliderLabelState? {
        return labelItem
    }

    /**
     * Left empty, so this variant does not take in new slider data.
     */
    override fun bindSlider(slider: ZPSlider) {

    }
}
