/*
 * Sets a time picker's time type according to which time field the proto carries.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPTimePicker
import com.zoho.platform.data.state.property.TimeType

suspend fun TimePickerItem.setTimeTypeAction(param: ZPTimePicker) {
    // Hour-and-minute time wins when both fields are set. When neither is set, nothing is emitted
    // and timeTypeState keeps its current value.
    when {
        param.timeInHourAndMinutes != null -> {
            timeTypeState.emit(TimeType.TimeInHourAndMinutes)
        }

        param.timeInMillis != null -> {
            timeTypeState.emit(TimeType.TimeInMillis)
        }

        else -> {
            Unit
        }
    }
}
