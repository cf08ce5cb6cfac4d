/*
 * When invoked, suspends to emit a BaseUrl built from the stored text through the data source's
 * mNotifierType.
 */
package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.sdk.util.BaseUrl

internal class StringResultLambda(
    private val dataSource: WebViewData,
    private val text: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        dataSource.mNotifierType.emit(BaseUrl(text))
    }
}
