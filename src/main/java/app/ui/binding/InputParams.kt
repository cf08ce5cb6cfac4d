package app.ui.binding

import com.squareup.wire.WireEnum
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor

/**
 * An input param of [scope] that holds [value] itself (a renderer default or a value a component sets).
 * A null value leaves value_ unset; a proto enum is held by its number.
 */
fun inputParam(scope: ZPScope, value: Any?): ZPInputParam =
    ZPInputParam(value_ = typedValueOf(value), scope = scope)

private fun typedValueOf(value: Any?): TypedValue? = when (value) {
    null -> null
    is TypedValue -> value
    is String -> TypedValue(stringValue = value)
    is Int -> TypedValue(intValue = value)
    is Boolean -> TypedValue(boolValue = value)
    is Float -> TypedValue(floatValue = value)
    is Double -> TypedValue(doubleValue = value)
    is Long -> TypedValue(longValue = value)
    is ZPThemeColor -> TypedValue(colorValue = value)
    is WireEnum -> TypedValue(intValue = value.value)
    else -> throw IllegalArgumentException("No typed value for " + value::class.qualifiedName)
}
