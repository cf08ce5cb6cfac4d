/*
 * Event object holding a callback, which cannot be null, that receives a string.
 */
package com.zoho.desk.platform.sdk.util

import android.webkit.ValueCallback

data class GetContent(val resultCallback: ValueCallback<String>): ZoomEventBase() {
}
