/*
 * Wraps a WebView string ValueCallback in a GetContent request and emits it on the view model's
 * loadMoreChannel.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import android.webkit.ValueCallback
import com.zoho.desk.platform.sdk.util.GetContent

internal suspend fun CallbackEmitter(viewModel: ScreenViewModel2, callback: ValueCallback<String>): Unit = viewModel.loadMoreChannel.emit(GetContent(callback))
