/*
 * When invoked as a suspend function, emits ZoomResetEvent.INSTANCE through the data source's
 * mNotifierType.
 */
package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.sdk.util.ZoomResetEvent

internal class EmptyResultLambda(
    private val dataSource: WebViewData
) : suspend () -> Unit {

    override suspend fun invoke() {
        dataSource.mNotifierType.emit(ZoomResetEvent.INSTANCE)
    }
}
