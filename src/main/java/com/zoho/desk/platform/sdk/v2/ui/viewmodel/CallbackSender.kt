/*
 * Wraps a WebView string ValueCallback in a GetPlainText request and emits it on loadMoreChannel.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import android.webkit.ValueCallback
import com.zoho.desk.platform.sdk.util.GetPlainText

internal suspend fun CallbackSender(viewModel: ScreenViewModel2, callback: ValueCallback<String>): Unit = viewModel.loadMoreChannel.emit(GetPlainText(callback))
