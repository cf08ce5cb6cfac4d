/*
 * Event object holding a script string and an optional, nullable callback for a string result.
 */
package com.zoho.desk.platform.sdk.util

import android.webkit.ValueCallback

data class EvaluateJavascript(val script: String, val resultCallback: ValueCallback<String>?): ZoomEventBase()
