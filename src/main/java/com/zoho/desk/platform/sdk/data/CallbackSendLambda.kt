/*
 * Wraps the callback in a GetContent notification and emits it on the web view data's
 * mNotifierType.
 */
package com.zoho.desk.platform.sdk.data

import android.webkit.ValueCallback
import com.zoho.desk.platform.sdk.util.GetContent

suspend fun WebViewData.sendCallback(callback: ValueCallback<String>) {
    mNotifierType.emit(GetContent(callback))
}
