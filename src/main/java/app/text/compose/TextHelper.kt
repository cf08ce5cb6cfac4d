/*
 * Converts between the proto TypedValue, Struct and ListValue types and kotlinx.serialization JSON
 * elements or plain Kotlin values, recursing through nested objects and arrays. Each conversion
 * checks the TypedValue fields one after another in a fixed order, so the first set field wins.
 * processItemTree registers a list row's items into its item pool by key.
 */
package app.text.compose

import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

object TextHelper {
    /**
     * The first non-null field in this order wins; a value with none of these set gives null.
     */
    fun toRawValue(value: TypedValue): Any? = when {
        value.stringValue != null -> value.stringValue
        value.intValue != null -> value.intValue
        value.longValue != null -> value.longValue
        value.floatValue != null -> value.floatValue
        value.doubleValue != null -> value.doubleValue
        value.boolValue != null -> value.boolValue
        value.jsonObject != null -> toJsonObject(value.jsonObject!!)
        value.jsonArray != null -> toJsonArray(value.jsonArray!!)
        value.fileValue != null -> value.fileValue
        // Bytes come out as a ByteArray here, but as base64 text in toJsonElement.
        value.byteValue != null -> value.byteValue!!.toByteArray()
        else -> null
    }

    fun toJsonObject(struct: Struct): JsonObject = JsonObject(struct.fields.mapValues { toJsonElement(it.value) })

    fun toJsonArray(list: ListValue): JsonArray = JsonArray(list.values.map { toJsonElement(it) })

    fun structToTypedValue(json: JsonObject): TypedValue =
        TypedValue(jsonObject = Struct(fields = json.mapValues { toTypedValue(it.value) }))

    fun toListValue(json: JsonArray): ListValue = ListValue(values = json.map { toTypedValue(it) })

    fun toJsonElement(value: TypedValue): JsonElement = when {
        value.stringValue != null -> JsonPrimitive(value.stringValue)
        value.intValue != null -> JsonPrimitive(value.intValue)
        value.longValue != null -> JsonPrimitive(value.longValue)
        value.floatValue != null -> JsonPrimitive(value.floatValue)
        value.doubleValue != null -> JsonPrimitive(value.doubleValue)
        value.boolValue != null -> JsonPrimitive(value.boolValue)
        value.jsonObject != null -> toJsonObject(value.jsonObject!!)
        value.jsonArray != null -> toJsonArray(value.jsonArray!!)
        // fileValue is not checked here, so a file-only value falls through to JsonNull, as an
        // empty value does.
        value.byteValue != null -> JsonPrimitive(value.byteValue!!.base64())
        else -> JsonNull
    }

    /**
     * Not an exact inverse of toJsonElement: base64 bytes come back as a string and float values
     * come back as doubles.
     */
    private fun toTypedValue(json: JsonElement): TypedValue = when (json) {
        is JsonObject -> structToTypedValue(json)
        is JsonArray -> TypedValue(jsonArray = toListValue(json))
        // JSON null becomes a TypedValue with no field set, which toRawValue reads as null and
        // toJsonElement writes back as JsonNull.
        JsonNull -> TypedValue()
        is JsonPrimitive -> when {
            // A quoted primitive stays a string even when it reads "true" or "5", because isString
            // is checked first.
            json.isString -> TypedValue(stringValue = json.content)
            json.booleanOrNull != null -> TypedValue(boolValue = json.booleanOrNull)
            // A number in Int range becomes intValue: 5 gives intValue 5, 3000000000 falls through
            // to longValue, and 1.5 to doubleValue.
            json.intOrNull != null -> TypedValue(intValue = json.intOrNull)
            json.longOrNull != null -> TypedValue(longValue = json.longOrNull)
            else -> TypedValue(doubleValue = json.doubleOrNull)
        }
    }

    /**
     * Puts a list row's items into the row's item pool (the data's item states), each under its
     * key, for the row to draw them with the data's state lookup.
     */
    fun processItemTree(data: ViewStateGenerationData) {
        @Suppress("UNCHECKED_CAST")
        val pool = data.itemStates as MutableMap<String, Any?>
        // A later item with the same key replaces an earlier one in the pool.
        data.items.forEach { pool[it.key] = it }
    }
}
