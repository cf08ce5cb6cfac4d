/*
 * Keeps a time picker's colour and compact view as public param flows, each turned into a
 * StateValue's flow in scope, so later items can push new params into colorState and
 * compactViewState. Locale and time zone get flows built from fresh MutableStateFlows that are not
 * stored, and only the time zone's returned flow is kept.
 */
package app.ui.binding

import app.keys.ComposeBridgeUtils
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPTimePickerProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A time picker's
 * colour and compact view as flows the picker's later items push into (in [scope]).
 */
class TimePickerPropertyLiveState(
    property: ZPTimePickerProperty?,
    stateVariableGetter: (CardItem) -> ParamValue,
    val scope: CoroutineScope
) : TimePickerProperty {
    /**
     * A missing colour starts as a resource-scoped input holding a ZPThemeColor with both fields
     * null.
     */
    val colorState: MutableStateFlow<ZPInputParam> =
        MutableStateFlow(property?.color ?: inputParam(ZPScope.Resource, ZPThemeColor(null, null)))
    override val color: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(colorState, stateVariableGetter, scope), property?.color?.value_, null
    )

    /**
     * Compact view is always wrapped as a static input, false when the property or flag is
     * missing.
     */
    val compactViewState: MutableStateFlow<ZPInputParam> =
        MutableStateFlow(inputParam(ZPScope.Static, property?.isCompactView ?: false))
    override val compactView: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(compactViewState, stateVariableGetter, scope), null, null
    )

    /**
     * Runs between compactView and timeZone, since initializers run in order; the locale flow it
     * returns is not kept.
     */
    init {
        ComposeBridgeUtils.createParamStateFlow(
            MutableStateFlow(property?.locale ?: inputParam(ZPScope.Static, null)), stateVariableGetter, scope
        )
    }

    /**
     * Nothing keeps this param flow, so unlike colour and compact view, no later time zone can be
     * pushed into it.
     */
    override val timeZone: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            MutableStateFlow(property?.timeZone ?: inputParam(ZPScope.Static, null)), stateVariableGetter, scope
        ), null, null
    )
}
