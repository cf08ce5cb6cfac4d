/*
 * Builds a time picker's state once, in init, from a ZPTimePicker. Locale and time in millis
 * resolve through the state lookup. An hour-and-minute holder, a picker action from ActionFactory
 * and the picker property state are created with the same lookup and scope.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.flow.MutableStateFlow
import actions.ActionFactory
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPPickerView
import com.zoho.desk.platform.proto.ui.item.ZPTimePicker
import com.zoho.platform.data.state.property.TimeType
import kotlinx.coroutines.CoroutineScope

class TimePickerState(
    picker: ZPTimePicker,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : ComponentState {

    override val locale: ParamValue
    override val timeInMillis: ParamValue
    override val timeInHourAndMinutes: TimeValues
    override val action: PickerAction
    override val property: TimePickerProperty

    val scope: CoroutineScope

    init {
        scope = coroutineScope
        // A missing property still yields a lookup result, built from a null param with an empty
        // TypedValue.
        locale =
            getStateVariable(ValueVariable(picker.property_?.locale, TypedValue()))
        timeInMillis =
            getStateVariable(ValueVariable(picker.timeInMillis, TypedValue()))
        timeInHourAndMinutes =
            TimeInHourAndMinutesState(picker.timeInHourAndMinutes, getStateVariable)
        // If timeInHourAndMinutes is set, the type is TimeInHourAndMinutes even when timeInMillis
        // is set too. Otherwise the type is TimeInMillis.
        val timeType = if (picker.timeInHourAndMinutes != null) {
            TimeType.TimeInHourAndMinutes
        } else {
            TimeType.TimeInMillis
        }
        // The time type state and the second locale variable below are created without keeping the result.
        MutableStateFlow(timeType)
        action = ActionFactory.createPickerAction(picker.action, getStateVariable, coroutineScope)
        property = TimePickerPropertyState(picker.property_, getStateVariable)
    }

    override fun bindPickerView(view: ZPPickerView) {

    }
}
