/*
 * When invoked, suspends to emit a GetPlainText event carrying the stored ValueCallback<String>
 * through the data source's mNotifierType; the callback itself is not called here.
 */
package com.zoho.desk.platform.sdk.data

import android.webkit.ValueCallback
import com.zoho.desk.platform.sdk.util.GetPlainText

internal class WebViewCallbackLambda(
    private val dataSource: WebViewData,
    private val callback: ValueCallback<String>
) : suspend () -> Unit {

    override suspend fun invoke() {
        dataSource.mNotifierType.emit(GetPlainText(callback))
    }
}
