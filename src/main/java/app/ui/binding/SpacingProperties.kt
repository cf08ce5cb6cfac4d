/*
 * Exposes start, end, top and bottom spacing as resolved parameters, each fed by its own
 * MutableStateFlow holding the raw input parameter. Sides missing from the proto default to a
 * static 0, so every side always has a parameter. applySpacing pushes a later spacing's four sides
 * into those flows, letting the same object follow item updates. The spacing and lookup are also
 * handed to the SpacingModel superclass.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPSpacing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class SpacingProperties(
    protoSpacing: ZPSpacing?,
    val getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope
) : SpacingModel(protoSpacing, getStateVariable) {

    /**
     * Example: for a spacing that sets only start, the other three sides get a static 0 parameter.
     * Their StateValue still starts from a null raw value, because value_ is read from the missing
     * proto field.
     */
    val startParamState = MutableStateFlow(protoSpacing?.start ?: inputParam(ZPScope.Static, 0))
    val _start = StateValue(ComposeBridgeUtils.createParamStateFlow(startParamState, getStateVariable, coroutineScope), protoSpacing?.start?.value_, null)

    val endParamState = MutableStateFlow(protoSpacing?.end ?: inputParam(ZPScope.Static, 0))
    val _end = StateValue(ComposeBridgeUtils.createParamStateFlow(endParamState, getStateVariable, coroutineScope), protoSpacing?.end?.value_, null)

    val topParamState = MutableStateFlow(protoSpacing?.top ?: inputParam(ZPScope.Static, 0))
    val _top = StateValue(ComposeBridgeUtils.createParamStateFlow(topParamState, getStateVariable, coroutineScope), protoSpacing?.top?.value_, null)

    val bottomParamState = MutableStateFlow(protoSpacing?.bottom ?: inputParam(ZPScope.Static, 0))
    val _bottom = StateValue(ComposeBridgeUtils.createParamStateFlow(bottomParamState, getStateVariable, coroutineScope), protoSpacing?.bottom?.value_, null)

    /**
     * Each getter returns the same StateValue every time, so consumers keep following later
     * updates.
     */
    override val start: ParamValue get() = _start
    override val end: ParamValue get() = _end
    override val top: ParamValue get() = _top
    override val bottom: ParamValue get() = _bottom

    fun applySpacing(protoSpacing: ZPSpacing?) {
        // A null spacing leaves all four sides unchanged.
        if (protoSpacing == null) return
        // Sides are written in start, end, top, bottom order, each into the flow its StateValue
        // was built from.
        ComposeBridgeUtils.launchParamUpdate(startParamState, protoSpacing.start, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(endParamState, protoSpacing.end, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(topParamState, protoSpacing.top, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(bottomParamState, protoSpacing.bottom, coroutineScope)
    }
}
