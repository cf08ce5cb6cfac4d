/*
 * Keeps a slider's value, bounds and label-visibility flag in MutableStateFlows so they can change
 * after construction. Each flow starts from the proto or a Static default and is exposed as a
 * StateValue that ComposeBridgeUtils builds from that flow, multiAction and the scope. bindSlider
 * feeds a newer slider proto into the same flows, the property state, the action enable flags and
 * the label. Callers therefore keep the objects returned by the getters and see later values
 * through them.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import actions.ActionFactory
import app.chat.handlers.LabelContext
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDefaultSlider
import com.zoho.desk.platform.proto.ui.item.ZPSlider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class StatefulSlider(
    slider: ZPDefaultSlider,
    multiAction: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope,
    labelContext: LabelContext,
) : ItemTypeSpec, SliderBinder {

    /**
     * A missing value starts as a Static 0F param. The StateValue also keeps the proto's raw
     * value, which stays null in that case.
     */
    private val valueFlow = MutableStateFlow(
        slider.value_ ?: inputParam(ZPScope.Static, 0F)
    )
    private val valueState = StateValue(
        ComposeBridgeUtils.createParamStateFlow(valueFlow, multiAction, coroutineScope),
        slider.value_?.value_,
        null,
    )
    private val minValueFlow = MutableStateFlow(
        slider.minValue ?: inputParam(ZPScope.Static, 0F)
    )
    private val minValueState = StateValue(
        ComposeBridgeUtils.createParamStateFlow(minValueFlow, multiAction, coroutineScope),
        slider.minValue?.value_,
        null,
    )
    /**
     * The default upper bound is Static 100F, so an unset slider spans 0 to 100.
     */
    private val maxValueFlow = MutableStateFlow(
        slider.maxValue ?: inputParam(ZPScope.Static, 100F)
    )
    private val maxValueState = StateValue(
        ComposeBridgeUtils.createParamStateFlow(maxValueFlow, multiAction, coroutineScope),
        slider.maxValue?.value_,
        null,
    )

    private val sliderPropertyItem = SliderPropertyLiveState(slider.property_, multiAction, coroutineScope)
    private val sliderPropertyView = sliderPropertyItem
    /**
     * Uses the live action variants, and bindSlider later updates only their enabled flags.
     */
    private val actions = SliderActions(
        onValueChangeEnd = slider.action?.onValueChangeEnd?.let { ActionFactory.createLiveAction(it, multiAction, coroutineScope) },
        onValueChange = slider.action?.onValueChange?.let { ActionFactory.createLiveDebounceAction(it, multiAction, coroutineScope) },
    )
    private val showOnlyFlow = MutableStateFlow(
        slider.sliderLabel?.showOnlyOnValueChange ?: inputParam(ZPScope.Static, false)
    )
    private val showOnlyState = StateValue(
        ComposeBridgeUtils.createParamStateFlow(showOnlyFlow, multiAction, coroutineScope),
        slider.sliderLabel?.showOnlyOnValueChange?.value_,
        null,
    )

    init {
        // The label key is read but not used.
        slider.sliderLabel?.key
    }

    /**
     * The trailing argument is 1 here, where SimpleSlider passes 0.
     */
    private val labelItem =
        SliderLabelState(multiAction, coroutineScope, slider.sliderLabel, labelContext, 1)

    override fun bindSlider(slider: ZPSlider) {
        // A slider proto without a default slider is ignored entirely.
        val sliderProp = slider.defaultSlider ?: return
        // These four flows are the same ones that back the StateValues handed out by the getters.
        ComposeBridgeUtils.launchParamUpdate(valueFlow, sliderProp.value_, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(minValueFlow, sliderProp.minValue, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(maxValueFlow, sliderProp.maxValue, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(showOnlyFlow, sliderProp.sliderLabel?.showOnlyOnValueChange, coroutineScope)
        sliderPropertyItem.applySliderProperty(sliderProp.property_)
        // let runs even when action is null, and in that case both actions receive a null enabled
        // flag.
        sliderProp.action.let {
            actions.onValueChange?.setInputParam(it?.onValueChange?.isEnabled)
            actions.onValueChangeEnd?.setInputParam(it?.onValueChangeEnd?.isEnabled)
        }
        labelItem.update(sliderProp.sliderLabel)
    }

    override fun getValue(): ParamValue? = valueState

    override fun getMinValueState(): ParamValue? = minValueState

    override fun getMaxValueState(): ParamValue? = maxValueState

    /**
     * Returns the live property state built from the slider's property at construction.
     */
    override fun getPropertyItem(): ListScrollSource? = sliderPropertyView

    override fun getActions(): SliderActions? = actions

    override fun getShowOnlyState(): ParamValue? = showOnlyState

    override fun getLabelItem(): SliderLabelState? = labelItem

}
