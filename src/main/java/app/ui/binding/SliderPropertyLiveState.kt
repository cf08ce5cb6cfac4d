/*
 * Keeps a slider's colour, track colour, thumb colour, thumb radius and step count as
 * MutableStateFlow params. Each is wrapped in a StateValue whose flow is resolved through
 * createParamStateFlow with multiAction as the lookup. Each StateValue's initial value is the
 * property's value_ when present, else null. applySliderProperty later launches updates into these
 * same five flows, so holders of the StateValues keep their objects and see the new values.
 */
package app.ui.binding

import app.keys.ComposeBridgeUtils
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPSliderProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A slider's colours, thumb radius and step count
 * as flows that [applySliderProperty] pushes later values into.
 */
class SliderPropertyLiveState(
    property: ZPSliderProperty?,
    multiAction: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : ListScrollSource {
    /**
     * applySliderProperty takes no scope, so every later update is launched in the scope captured
     * here at construction.
     */
    private val stateScope: CoroutineScope = coroutineScope

    // Missing colors default to an empty static ZPThemeColor.
    private val colorState = MutableStateFlow(property?.color ?: inputParam(ZPScope.Static, ZPThemeColor()))
    /**
     * With no property, the flow starts from an empty static ZPThemeColor while the StateValue's
     * initial value is null. The same holds for track and thumb colour.
     */
    override val color: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(colorState, multiAction, coroutineScope), property?.color?.value_, null)

    private val trackColorState = MutableStateFlow(property?.trackColor ?: inputParam(ZPScope.Static, ZPThemeColor()))
    override val trackColor: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(trackColorState, multiAction, coroutineScope), property?.trackColor?.value_, null)

    private val thumbColorState = MutableStateFlow(property?.thumbColor ?: inputParam(ZPScope.Static, ZPThemeColor()))
    override val thumbColor: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(thumbColorState, multiAction, coroutineScope), property?.thumbColor?.value_, null)

    /**
     * A missing thumbRadius starts the flow at a static 0f. thumbRadius is the one public value
     * here that is not a ListScrollSource override.
     */
    private val thumbRadiusState = MutableStateFlow(property?.thumbRadius ?: inputParam(ZPScope.Static, 0f))

    val thumbRadius: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(thumbRadiusState, multiAction, coroutineScope), property?.thumbRadius?.value_, null)

    // A missing step count defaults to 0.
    private val stepCountState = MutableStateFlow(property?.stepCounter?.stepCount ?: inputParam(ZPScope.Static, 0))
    override val stepCount: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(stepCountState, multiAction, coroutineScope), property?.stepCounter?.stepCount?.value_, null)

    /**
     * A null property returns at once and leaves all five flows unchanged.
     */
    fun applySliderProperty(property: ZPSliderProperty?) {
        val prop = property
        if (prop == null) return
        ComposeBridgeUtils.launchParamUpdate(colorState, prop.color, stateScope)
        ComposeBridgeUtils.launchParamUpdate(trackColorState, prop.trackColor, stateScope)
        ComposeBridgeUtils.launchParamUpdate(thumbColorState, prop.thumbColor, stateScope)
        ComposeBridgeUtils.launchParamUpdate(thumbRadiusState, prop.thumbRadius, stateScope)
        // The step count is read through stepCounter, so a property without a stepCounter passes
        // null here, just as a missing stepCount does.
        ComposeBridgeUtils.launchParamUpdate(stepCountState, prop.stepCounter?.stepCount, stateScope)
    }
}
