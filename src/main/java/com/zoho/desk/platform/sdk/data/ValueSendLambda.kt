/*
 * Emits an AddJavascriptInterface notification pairing value with path on mNotifierType.
 */
package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.sdk.util.AddJavascriptInterface

suspend fun WebViewData.sendValue(value: Any, path: String) {
    mNotifierType.emit(AddJavascriptInterface(value, path))
}
