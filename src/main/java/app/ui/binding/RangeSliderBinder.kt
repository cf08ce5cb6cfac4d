/*
 * Holds the live state behind a range slider: bounds, lower and upper thumb values, label
 * visibility flags, actions, slider properties and two thumb labels. Each value lives in a private
 * MutableStateFlow seeded from the initial ZPRangeSlider or a static default, and is exposed
 * through a StateValue built over a derived flow plus the initial raw value. bindSlider later
 * pushes a newer slider description into those same backing flows and sub-states instead of
 * creating new ones.
 */
package app.ui.binding

import actions.ActionFactory
import app.keys.ComposeBridgeUtils
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPRangeSlider
import com.zoho.desk.platform.proto.ui.item.ZPSlider
import app.chat.handlers.LabelContext
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.callbacks.StateValue

internal class RangeSliderBinder(
    rangeSlider: ZPRangeSlider,
    itemContext: (CardItem) -> ParamValue,
    private val scope: CoroutineScope,
    sliderLabelStyle: LabelContext
) : RangeContent, SliderBinder {

    // ── Backing states ────────────────────────────────────────────────────────

    private val _min = MutableStateFlow(rangeSlider.minValue ?: inputParam(ZPScope.Static, 0f))
    /**
     * The second StateValue argument is the raw proto value, or null when minValue is absent, even
     * though the backing flow falls back to 0f.
     */
    override val minValue = StateValue(ComposeBridgeUtils.createParamStateFlow(_min, itemContext, scope), rangeSlider.minValue?.value_, null)

    /**
     * With bounds left out, the defaults give a 0f to 100f range, and the lower and upper thumbs
     * default to those same two ends.
     */
    private val _max = MutableStateFlow(rangeSlider.maxValue ?: inputParam(ZPScope.Static, 100f))
    override val maxValue = StateValue(ComposeBridgeUtils.createParamStateFlow(_max, itemContext, scope), rangeSlider.maxValue?.value_, null)

    private val _lower = MutableStateFlow(rangeSlider.lowerValue ?: inputParam(ZPScope.Static, 0f))
    override val lowerValue = StateValue(ComposeBridgeUtils.createParamStateFlow(_lower, itemContext, scope), rangeSlider.lowerValue?.value_, null)

    private val _upper = MutableStateFlow(rangeSlider.upperValue ?: inputParam(ZPScope.Static, 100f))
    override val upperValue = StateValue(ComposeBridgeUtils.createParamStateFlow(_upper, itemContext, scope), rangeSlider.upperValue?.value_, null)

    /**
     * When neither the label nor its flag is set, the visibility flag starts as a static false.
     */
    private val _lowerIsVisible =
        MutableStateFlow(rangeSlider.lowerValueSliderLabel?.showOnlyOnValueChange ?: inputParam(ZPScope.Static, false))
    override val lowerIsVisible = StateValue(
        ComposeBridgeUtils.createParamStateFlow(_lowerIsVisible, itemContext, scope),
        rangeSlider.lowerValueSliderLabel?.showOnlyOnValueChange?.value_,
        null
    )

    private val _upperIsVisible =
        MutableStateFlow(rangeSlider.upperValueSliderLabel?.showOnlyOnValueChange ?: inputParam(ZPScope.Static, false))
    override val upperIsVisible = StateValue(
        ComposeBridgeUtils.createParamStateFlow(_upperIsVisible, itemContext, scope),
        rangeSlider.upperValueSliderLabel?.showOnlyOnValueChange?.value_,
        null
    )

    // ── Sub-object state ─────────────────────────────────────────────────────

    override val actions: RangeSliderActions = run {
        // Change actions go to the debounce factory even when the proto action is null; end
        // actions are built only when defined, otherwise they stay null.
        val lowerChange = ActionFactory.createLiveDebounceAction(rangeSlider.action?.onLowerValueChange, itemContext, scope)
        val lowerEnd = rangeSlider.action?.onLowerValueChangeEnd
            ?.let { ActionFactory.createLiveAction(it, itemContext, scope) }
        val upperChange = ActionFactory.createLiveDebounceAction(rangeSlider.action?.onUpperValueChange, itemContext, scope)
        val upperEnd = rangeSlider.action?.onUpperValueChangeEnd
            ?.let { ActionFactory.createLiveAction(it, itemContext, scope) }
        // Argument order puts both change actions first, then both end actions.
        RangeSliderActions(lowerChange, upperChange, lowerEnd, upperEnd)
    }

    override val sliderPropertyBinding = SliderPropertyLiveState(rangeSlider.property_, itemContext, scope)

    override val lowerLabelBinding =
        SliderLabelState(itemContext, scope, rangeSlider.lowerValueSliderLabel, sliderLabelStyle, 1)

    override val upperLabelBinding =
        SliderLabelState(itemContext, scope, rangeSlider.upperValueSliderLabel, sliderLabelStyle, 1)

    // ── SliderBinding ─────────────────────────────────────────────────────────

    override fun bindSlider(slider: ZPSlider) {
        // A slider without a range part is ignored, leaving all current state untouched.
        val range = slider.rangeSlider ?: return
        // Each update targets the same backing flow the exposed StateValue was built from;
        // nullable params are handed over unchanged.
        ComposeBridgeUtils.launchParamUpdate(_min, range.minValue, scope)
        ComposeBridgeUtils.launchParamUpdate(_max, range.maxValue, scope)
        ComposeBridgeUtils.launchParamUpdate(_lower, range.lowerValue, scope)
        ComposeBridgeUtils.launchParamUpdate(_upper, range.upperValue, scope)
        ComposeBridgeUtils.launchParamUpdate(_lowerIsVisible, range.lowerValueSliderLabel?.showOnlyOnValueChange, scope)
        ComposeBridgeUtils.launchParamUpdate(_upperIsVisible, range.upperValueSliderLabel?.showOnlyOnValueChange, scope)
        sliderPropertyBinding.applySliderProperty(range.property_)
        val action = range.action
        // Only the enabled flags of existing actions are refreshed; actions added or removed in
        // the new proto don't create or drop action objects.
        actions.lowerValueChange?.setInputParam(action?.onLowerValueChange?.isEnabled)
        actions.upperValueChange?.setInputParam(action?.onUpperValueChange?.isEnabled)
        actions.lowerValueChangeEnd?.setInputParam(action?.onLowerValueChangeEnd?.isEnabled)
        actions.upperValueChangeEnd?.setInputParam(action?.onUpperValueChangeEnd?.isEnabled)
        (lowerLabelBinding as? SliderLabelState)?.update(range.lowerValueSliderLabel)
        (upperLabelBinding as? SliderLabelState)?.update(range.upperValueSliderLabel)
    }
}
