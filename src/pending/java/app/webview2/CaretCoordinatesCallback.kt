package app.webview2

import android.webkit.ValueCallback

import app.text.compose.toStructTypedValue

import b9.b_2

import b9.z_2

import D9.e_2

import kotlin.jvm.internal.Reflection

class CaretCoordinatesCallback(private val editor: CustomWebView) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        val json = b_2.d
        val payload = (json.a(e_2.b0(json.b, Reflection.a(z_2::class.java)), value) as z_2)
            .toStructTypedValue().jsonObject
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
        editor.lineHeightState.h(line)
        editor.textSizeState.h(top)
    }
}
