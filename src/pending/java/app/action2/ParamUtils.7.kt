package app.action2

import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue

// ParamUtils handles the JSON object system methods: adding, removing, reading,
// checking and merging entries, and listing keys or values. Each branch resolves
// its inputs through the resolver, reports errors or results through the callback,
// and returns the result value.
typealias TtsParamResolver = (ZPParamInput?) -> TypedValue?

typealias SystemMethodLogCallback = (CharSequence?, TypedValue?) -> Unit

object ParamUtils {

    /**
     * Runs the one JSON object method that is set on method. On bad input it logs a message with
     * an empty TypedValue and returns that same value. On success most branches call the callback
     * with a null message and the result.
     */
    fun applyJsonObjectMethod(
        method: ZPSystemMethod,
        resolveParam: TtsParamResolver,
        logCallback: SystemMethodLogCallback,
    ): TypedValue? {
        // Branches are checked in this order and only the first non-null method runs, so if
        // several are set, the earlier ones win.
        return when {
            method.addToJsonObject != null -> {
                val jsonObject = resolveParam(method.addToJsonObject?.jsonObject)?.jsonObject
                if (jsonObject == null) {
                    val noneTypeError = TypedValue()
                    logCallback("Input JsonObject should be a valid JsonObject", noneTypeError)
                    return noneTypeError
                }
                // The fields are copied into a new map, so the Struct passed in is not modified.
                val resultFields = jsonObject.fields.toMutableMap()
                method.addToJsonObject?.entries?.forEach {
                    val key = resolveParam(it.key)?.stringValue
                    // Each entry resolves its key and value separately. An unresolved value is
                    // stored as an empty TypedValue, and an entry whose key is not a string is
                    // skipped silently. Later entries overwrite earlier ones with the same key.
                    val value = resolveParam(it.value_) ?: TypedValue()
                    key?.let { resultFields[key] = value }
                }
                TypedValue(jsonObject = Struct(resultFields)).also { logCallback(null, it) }
            }
            method.removeFromJsonObject != null -> {
                val jsonObject = resolveParam(method.removeFromJsonObject?.jsonObject)?.jsonObject
                // The key is resolved even when the object is invalid, but the object error is
                // reported first.
                val key = resolveParam(method.removeFromJsonObject?.key)?.stringValue
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                } else if (key == null) {
                    val typeError = TypedValue()
                    logCallback("key should be non-null string type", typeError)
                    return typeError
                }
                val resultFields = jsonObject.fields.toMutableMap()
                // Removing a key that is not present is a no-op, and a copy of the object is still
                // returned.
                resultFields.remove(key)

                TypedValue(jsonObject = Struct(resultFields)).also { logCallback(null, it) }
            }
            method.getFromJsonObject != null -> {
                val jsonObject = resolveParam(method.getFromJsonObject?.jsonObject)?.jsonObject
                val key = resolveParam(method.getFromJsonObject?.key)?.stringValue
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                } else if (key == null) {
                    val typeError = TypedValue()
                    logCallback("key should be non-null string type", typeError)
                    return typeError
                }
                // A missing key is not an error: the result is null, and the callback receives
                // null for both message and value.
                jsonObject.fields[key].also {
                    logCallback(null, it)
                }
            }
            method.jsonObjectSize != null  -> {
                val jsonObject = resolveParam(method.jsonObjectSize?.jsonObject)?.jsonObject
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                }
                TypedValue(numberValue = jsonObject.fields.size).also {
                    logCallback(null, it)
                }
            }
            method.clearJsonObject != null -> {
                val jsonObject = resolveParam(method.clearJsonObject?.jsonObject)?.jsonObject
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                }
                // The input is only checked for type; the result is a new empty object, not the
                // input cleared.
                TypedValue(jsonObject = Struct(mutableMapOf())).also {
                    logCallback(null, it)
                }
            }
            method.containsKey != null -> {
                val jsonObject = resolveParam(method.containsKey?.jsonObject)?.jsonObject
                val key = resolveParam(method.containsKey?.key)?.stringValue
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                } else if (key == null) {
                    val typeError = TypedValue()
                    logCallback("key should be non-null string type", typeError)
                    return typeError
                }
                TypedValue(boolValue = jsonObject.fields.containsKey(key)).also {
                    logCallback(null, it)
                }
            }
            method.containsValue != null -> {
                val jsonObject = resolveParam(method.containsValue?.jsonObject)?.jsonObject
                val value = resolveParam(method.containsValue?.value_)
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                } else if (value == null) {
                    val typeError = TypedValue()
                    logCallback("value should be non-null typedValue type", typeError)
                    return typeError
                }
                // Matching uses TypedValue equality against each stored value.
                TypedValue(boolValue = jsonObject.fields.containsValue(value)).also {
                    logCallback(null, it)
                }
            }
            method.mergeJsonObjects != null -> {
                val jsonObject1 = resolveParam(method.mergeJsonObjects?.jsonObject1)?.jsonObject
                val jsonObject2 = resolveParam(method.mergeJsonObjects?.jsonObject2)?.jsonObject
                if (jsonObject1 == null || jsonObject2 == null) {
                    val typeError = TypedValue()
                    logCallback("input jsonObjects should be of jsonObject type", typeError)
                    return typeError
                }
                // On a duplicate key the entry from jsonObject2 replaces the one from jsonObject1,
                // e.g. {a:1, b:2} merged with {b:3} gives {a:1, b:3}.
                TypedValue(jsonObject = Struct(jsonObject1.fields + jsonObject2.fields)).also {
                    logCallback(null, it)
                }
            }
            method.getKeysFromJsonObject != null -> {
                val jsonObject = resolveParam(method.getKeysFromJsonObject?.input)?.jsonObject
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("input jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                }
                TypedValue(list = ListValue(jsonObject.fields.keys.map { TypedValue(stringValue = it) }))
            }
            method.getValuesFromJsonObject != null -> {
                val jsonObject = resolveParam(method.getValuesFromJsonObject?.input)?.jsonObject
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("input jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                }
                TypedValue(list = ListValue(jsonObject.fields.values.toList()))
            }
            else -> {
                // No handled method is set, so nothing is logged and the result is null.
                null
            }
        }
    }
}
