/*
 * Requests a JavaScript evaluation with an optional result callback by emitting an
 * EvaluateJavascript notification on mNotifierType.
 */
package com.zoho.desk.platform.sdk.data

import android.webkit.ValueCallback
import com.zoho.desk.platform.sdk.util.EvaluateJavascript

suspend fun WebViewData.sendEvaluate(script: String, callback: ValueCallback<String>?) {
    mNotifierType.emit(EvaluateJavascript(script, callback))
}
