/*
 * Emits an AddJavascriptInterface request on loadMoreChannel carrying the value object and its
 * key, in that order.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import com.zoho.desk.platform.sdk.util.AddJavascriptInterface

internal suspend fun ValueKeyEmitter(viewModel: ScreenViewModel2, value: Any, key: String): Unit = viewModel.loadMoreChannel.emit(
    AddJavascriptInterface(
        value,
        key,
    ),
)
