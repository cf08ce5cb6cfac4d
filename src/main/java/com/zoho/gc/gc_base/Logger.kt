/*
 * Writes a debug log line under a fixed tag, only when isLogsEnabled is set and the message is
 * non-empty.
 */
package com.zoho.gc.gc_base

import android.text.TextUtils
import android.util.Log

internal object Logger {
    var isLogsEnabled = false

    fun checkAndLogMessage(message: String?) {
        if (isLogsEnabled && !TextUtils.isEmpty(message)) {
            Log.d("ZohoGC v1.4.7", message!!)
        }
    }

    operator fun invoke(): Logger = this
}
