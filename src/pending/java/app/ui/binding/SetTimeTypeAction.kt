package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPTimePicker
import com.zoho.platform.data.state.property.TimeType

/**
 * Hour-and-minute wins when both are set. With neither set, timeTypeState is left unchanged.
 */
suspend fun TimePickerItem.setTimeTypeAction(param: ZPTimePicker) {
    when {
        param.getTimeInHourAndMinutes() != null -> {
            timeTypeState.l(TimeType.TimeInHourAndMinutes)
        }

        param.getTimeInMillis() != null -> {
            timeTypeState.l(TimeType.TimeInMillis)
        }

        else -> {
            Unit
        }
    }
}
