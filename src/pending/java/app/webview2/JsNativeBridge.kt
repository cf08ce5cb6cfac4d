/*
 * Lets page JavaScript call native code: invokeNative turns its string argument into an l_2 using
 * b_2.d and e_2.b0, then passes that value's toTypedValue result to the listener.
 */
package app.webview2

import android.webkit.JavascriptInterface

import app.text.compose.toTypedValue

import app.ui.binding.MultiLambda

import b9.b_2

import b9.l_2

import D9.e_2

import kotlin.jvm.internal.Reflection

class JsNativeBridge(private val listener: MultiLambda) {

    @JavascriptInterface
    fun invokeNative(arguments: String) {
        val json = b_2.d
        val nativeCall = json.a(e_2.b0(json.b, Reflection.a(l_2::class.java)), arguments) as l_2
        listener.invoke(nativeCall.toTypedValue())
    }
}
