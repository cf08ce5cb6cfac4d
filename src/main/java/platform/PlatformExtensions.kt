package platform

import app.action2.typedValueAsString
import com.zoho.desk.platform.proto.type.TypedValue

/**
 * The value conversions the REST client's bodies use (app.http.RestApiCodec); the JSON ones stand
 * in app.text.compose.TextHelper.
 */
object PlatformExtensions {
    fun stringToTypedValue(value: String): TypedValue = TypedValue(stringValue = value)

    // A form field's text: strings, numbers and booleans only; any other value has none.
    fun toStringValue(value: TypedValue): String? = when {
        value.stringValue != null -> value.stringValue
        value.intValue != null -> value.intValue.toString()
        value.longValue != null -> value.longValue.toString()
        value.floatValue != null -> value.floatValue.toString()
        value.doubleValue != null -> value.doubleValue.toString()
        value.boolValue != null -> value.boolValue.toString()
        else -> null
    }

    // A text body: objects and arrays as JSON, the rest as their string form.
    fun toBodyString(value: TypedValue): String? = value.typedValueAsString()
}
