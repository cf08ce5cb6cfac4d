/*
 * Builds every binding for a range slider once, at construction. Each value or flag is resolved
 * through stateResolver from a ValueVariable that pairs one slider field with a fallback
 * TypedValue. The change actions come from ActionFactory, and the slider's property and its two
 * labels get their own state objects. All of them share the same resolver and coroutine scope.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.chat.handlers.LabelContext
import actions.ActionFactory
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPRangeSlider
import com.zoho.desk.platform.proto.ui.item.ZPSlider
import kotlinx.coroutines.CoroutineScope

class SliderRenderer(
    slider: ZPRangeSlider,
    stateResolver: (CardItem) -> ParamValue,
    val scope: CoroutineScope,
    view: LabelContext
) : RangeContent, SliderBinder {

    /**
     * The fallbacks 0f and 100f match the min and max fallbacks below, so a slider with none of
     * these four fields set spans 0 to 100 with the thumbs at both ends.
     */
    override val lowerValue   = stateResolver(ValueVariable(slider.lowerValue, TypedValue(floatValue = 0f)))
    override val upperValue   = stateResolver(ValueVariable(slider.upperValue, TypedValue(floatValue = 100f)))
    /**
     * Continuous changes go through debounce actions, while the end events use plain actions. Each
     * end action is null when slider.action or that specific end handler is absent.
     * createDebounceAction receives the possibly null handler as it is.
     */
    override val actions       = RangeSliderActions(
        lowerValueChange    = ActionFactory.createDebounceAction(slider.action?.onLowerValueChange, stateResolver, scope),
        lowerValueChangeEnd = slider.action?.let { action -> action.onLowerValueChangeEnd?.let { ActionFactory.createAction(it, stateResolver, scope) } },
        upperValueChange    = ActionFactory.createDebounceAction(slider.action?.onUpperValueChange, stateResolver, scope),
        upperValueChangeEnd = slider.action?.let { action -> action.onUpperValueChangeEnd?.let { ActionFactory.createAction(it, stateResolver, scope) } },
    )
    /**
     * The label visibility flags fall back to an empty TypedValue rather than a typed boolean.
     */
    override val lowerIsVisible  = stateResolver(ValueVariable(slider.lowerValueSliderLabel?.showOnlyOnValueChange, TypedValue()))
    override val upperIsVisible = stateResolver(ValueVariable(slider.upperValueSliderLabel?.showOnlyOnValueChange, TypedValue()))
    override val minValue     = stateResolver(ValueVariable(slider.minValue, TypedValue(floatValue = 0f)))
    override val maxValue     = stateResolver(ValueVariable(slider.maxValue, TypedValue(floatValue = 100f)))
    override val sliderPropertyBinding = SliderPropertyState(slider.property_, stateResolver, scope)


    /**
     * Both labels get the same view context and the same trailing 0; they differ only in which
     * label message of the slider they read.
     */
    override val lowerLabelBinding = SliderLabelState(stateResolver, scope, slider.lowerValueSliderLabel, view, 0)
    override val upperLabelBinding = SliderLabelState(stateResolver, scope, slider.upperValueSliderLabel, view, 0)

    override fun bindSlider(slider: ZPSlider) {
    }
}
