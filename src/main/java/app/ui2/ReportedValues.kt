package app.ui2

import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import ui.events.ActionType
import ui.events.DateResult
import ui.events.EventData
import ui.events.FloatRange
import ui.events.SelectionEvent

/**
 * The method input a picker's or slider's reported value reaches: "$data", the name under which the first
 * commit hands a picked value to a method (AttachmentUriHandler's picked files, a list row's element).
 */
internal const val REPORTED_VALUE = "\$data"

/**
 * The value an action handler's event reports, as the engine holds values: a picked date or date-time as its epoch millis, a picked time
 * as its hour and minute, a range slider's value as its lower and upper value, a text input's text; null for
 * other events.
 */
internal fun ActionType.reportedValue(): TypedValue? = when (this) {
    is DateResult -> TypedValue(longValue = millis)
    is SelectionEvent -> TypedValue(jsonObject = Struct(mapOf("hour" to TypedValue(intValue = hour), "minute" to TypedValue(intValue = minute))))
    is EventData -> TypedValue(stringValue = text)
    is FloatRange -> TypedValue(jsonArray = ListValue(listOf(TypedValue(floatValue = start), TypedValue(floatValue = endInclusive))))
    else -> null
}
