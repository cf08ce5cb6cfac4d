/*
 * Exposes a time picker's locale, time, hour-and-minute value, time type, action and properties as
 * observable state. The constructor seeds each of these from the initial picker definition.
 * bindPickerView later pushes a new definition's values into the same flows by launching
 * coroutines, mostly on the shared scope. The hour-and-minute parts launch on that holder's own
 * scope, and the property parts on the property state's scope. The time type records which form of
 * time the picker was defined with.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import actions.ActionFactory
import app.keys.ComposeBridgeUtils
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPPickerView
import com.zoho.desk.platform.proto.ui.item.ZPTimePicker
import com.zoho.platform.data.state.property.TimeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ui.callbacks.StateValue

class TimePickerItem(
    picker: ZPTimePicker,
    getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : ComponentState {

    private val localeState: MutableStateFlow<ZPInputParam>
    override val locale: StateValue

    private val timeInMillisState: MutableStateFlow<ZPInputParam>
    override val timeInMillis: StateValue

    private val hourAndMinuteState: ValueHolder
    override val timeInHourAndMinutes: ValueHolder

    val timeTypeState: MutableStateFlow<TimeType>
    override val action: PickerAction

    private val propertyState: TimePickerPropertyLiveState
    override val property: TimePickerPropertyLiveState

    init {
        val localeParam: ZPInputParam
        val propLocale = picker.property_?.locale
        // Locale and time both fall back to a static empty-string param when the picker omits
        // them.
        localeParam = propLocale ?: inputParam(ZPScope.Static, "")
        localeState = MutableStateFlow(localeParam)
        val localeFlow = ComposeBridgeUtils.createParamStateFlow(localeState, getStateVariable, coroutineScope)
        locale = StateValue(localeFlow, picker.property_?.locale?.value_, null)

        val timeInMillisParam: ZPInputParam
        val propTime = picker.timeInMillis
        timeInMillisParam = propTime ?: inputParam(ZPScope.Static, "")
        timeInMillisState = MutableStateFlow(timeInMillisParam)
        val timeFlow = ComposeBridgeUtils.createParamStateFlow(timeInMillisState, getStateVariable, coroutineScope)
        timeInMillis = StateValue(timeFlow, picker.timeInMillis?.value_, null)

        hourAndMinuteState = ValueHolder(picker.timeInHourAndMinutes, getStateVariable, coroutineScope)
        timeInHourAndMinutes = hourAndMinuteState

        // Chosen once from the initial picker: a non-null hour-and-minute block selects
        // TimeInHourAndMinutes, otherwise TimeInMillis.
        val timeType = if (picker.timeInHourAndMinutes != null) TimeType.TimeInHourAndMinutes else TimeType.TimeInMillis
        timeTypeState = MutableStateFlow(timeType)
        action = ActionFactory.createLivePickerAction(picker.action, getStateVariable, coroutineScope)
        propertyState = TimePickerPropertyLiveState(picker.property_, getStateVariable, coroutineScope)
        property = propertyState
    }

    override fun bindPickerView(view: ZPPickerView) {
        // Without a time picker in the view, nothing is updated.
        val timePicker = view.timePicker ?: return
        ComposeBridgeUtils.launchParamUpdate(localeState, timePicker.property_?.locale, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(timeInMillisState, timePicker.timeInMillis, coroutineScope)

        timePicker.timeInHourAndMinutes?.let { hm ->
            ComposeBridgeUtils.launchParamUpdate(hourAndMinuteState.hourState, hm.hour, hourAndMinuteState.scope)
            ComposeBridgeUtils.launchParamUpdate(hourAndMinuteState.minuteState, hm.minute, hourAndMinuteState.scope)
            // Plain let, so the meridiem setter is launched whenever an hour-and-minute block
            // exists, passing its meridiem as is.
            hm.meridiem.let {
                hourAndMinuteState.scope.launch(block = MeridiemSetter(hourAndMinuteState, it))
            }
        }

        // Time type updates run through setTimeTypeAction in their own coroutine rather than
        // writing timeTypeState directly.
        coroutineScope.launch { setTimeTypeAction(timePicker) }
        action.dispatchValueChange(timePicker.action)

        timePicker.property_?.let { prop ->
            ComposeBridgeUtils.launchParamUpdate(property.colorState, prop.color, property.scope)
            // CompactViewUpdate is itself the launch block, writing the compact-view flag on the
            // property state's scope.
            property.scope.launch(block = CompactViewUpdate(property, prop.isCompactView))
        }
    }
}
