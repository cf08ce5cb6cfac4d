/*
 * Packs text and a nullable result callback into an EvaluateJavascript request emitted on
 * loadMoreChannel.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel

import android.webkit.ValueCallback
import com.zoho.desk.platform.sdk.util.EvaluateJavascript

internal suspend fun ValueCallbackEmitter(viewModel: ScreenViewModel2, text: String, callback: ValueCallback<String>?): Unit = viewModel.loadMoreChannel.emit(
    EvaluateJavascript(
        text,
        callback,
    ),
)
