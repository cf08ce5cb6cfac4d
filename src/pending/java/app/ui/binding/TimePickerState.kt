package app.ui.binding

import actions.ActionFactory
import app.scroll.MultiActionLambda
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPPickerView
import com.zoho.desk.platform.proto.ui.item.ZPTimePicker
import com.zoho.platform.data.state.property.TimeType
import coroutines.CoroutineScope
import flow.StateFactory

/**
 * All picker state is resolved once in init from the given picker.
 */
class TimePickerState(
    picker: ZPTimePicker,
    getStateVariable: MultiActionLambda,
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
            getStateVariable.resolveStateVariable(ValueVariable(picker.property_?.locale, TypedValue()))
        timeInMillis =
            getStateVariable.resolveStateVariable(ValueVariable(picker.timeInMillis, TypedValue()))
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
        StateFactory.create(timeType)
        action = ActionFactory.create(picker.action, getStateVariable, coroutineScope)
        val colorHolder = PropertyHolder()
        // Style slots: secondary holds the color, primary the time zone, and tertiary the
        // compact-view flag.
        colorHolder.secondary =
            getStateVariable.resolveStateVariable(ColorVariable(picker.property_?.color))
        getStateVariable.resolveStateVariable(
            ValueVariable(
                picker.property_?.locale,
                TypedValue()
            )
        )
        colorHolder.primary =
            getStateVariable.resolveStateVariable(
                ValueVariable(
                    picker.property_?.timeZone,
                    TypedValue()
                )
            )
        // A missing compact-view setting becomes a static false rather than null.
        colorHolder.tertiary = getStateVariable.resolveStateVariable(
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
