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

/**
 * All picker state is resolved once in init from the given picker.
 */
class TimePickerState(
    picker: ZPTimePicker,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : ComponentState, PickerViewBinder {

    override val locale: ParamValue
    override val timeInMillis: ParamValue
    override val timeInHourAndMinutes: TimeInHourAndMinutesState
    override val action: PickerAction?
    override val style: CornerSource

    val scope: CoroutineScope

    init {
        scope = coroutineScope
        locale =
            getStateVariable(ValueVariable(picker.property_?.locale, TypedValue()))
        timeInMillis =
            getStateVariable(ValueVariable(picker.timeInMillis, TypedValue()))
        timeInHourAndMinutes =
            TimeInHourAndMinutesState(picker.timeInHourAndMinutes, getStateVariable)
        // The hour-and-minute form wins whenever it is set; timeInMillis is the type only when
        // that field is null.
        val timeType = if (picker.timeInHourAndMinutes != null) {
            TimeType.TimeInHourAndMinutes
        } else {
            TimeType.TimeInMillis
        }
        // The time type state and the second locale variable below are created without keeping the result.
        MutableStateFlow(timeType)
        action = ActionFactory.create(picker.action, getStateVariable, coroutineScope)
        val colorHolder = PropertyHolder()
        // Style slots: secondary holds the color, primary the time zone, and tertiary the
        // compact-view flag.
        colorHolder.secondary =
            getStateVariable(ColorVariable(picker.property_?.color))
        getStateVariable(
            ValueVariable(
                picker.property_?.locale,
                TypedValue()
            )
        )
        colorHolder.primary =
            getStateVariable(
                ValueVariable(
                    picker.property_?.timeZone,
                    TypedValue()
                )
            )
        // A missing compact-view setting becomes a static false rather than null.
        colorHolder.tertiary = getStateVariable(
            ValueVariable(
                inputParam(
                    ZPScope.Static,
                    picker.property_?.isCompactView ?: false
                ),
                TypedValue()
            )
        )
        style = colorHolder
    }

    override fun bindPickerView(view: ZPPickerView) {

    }
}
