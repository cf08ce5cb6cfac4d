/*
 * Handles the result of the caret-coordinates script. The JSON string is parsed into an object,
 * and its x and y fields are each read as a float, int or long, with the first non-null value
 * winning and 0f as the default. The dropdown flag is then set to true, x goes into
 * lineHeightState and y into textSizeState.
 */
package app.webview2

import android.webkit.ValueCallback

import app.text.compose.TextHelper

import kotlinx.serialization.json.Json

import kotlinx.serialization.json.JsonObject

class CaretCoordinatesCallback(private val editor: CustomWebView) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        val json = Json.Default
        val payload = TextHelper.structToTypedValue(json.decodeFromString(JsonObject.serializer(), value))
            .jsonObject
        val fields = payload?.fields
        // A coordinate may arrive as a float, int or long value
        val line = fields?.get("x")?.floatValue
            ?: fields?.get("x")?.intValue?.toFloat()
            ?: fields?.get("x")?.longValue?.toFloat()
            ?: 0f
        val top = fields?.get("y")?.floatValue
            ?: fields?.get("y")?.intValue?.toFloat()
            ?: fields?.get("y")?.longValue?.toFloat()
            ?: 0f
        editor.showDropdown.value = true
        editor.lineHeightState.floatValue = line
        editor.textSizeState.floatValue = top
    }
}
