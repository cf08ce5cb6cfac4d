package com.zoho.desk.asap.chatkit.util

import com.zoho.gc.gc_base.ZDChatCallback

/**
 * The result of the chat kit's clear calls is not reported anywhere.
 */
class ClearDataResultCallback : ZDChatCallback.ZDClearDataCallback {
    override fun onSuccess() {
    }

    override fun onFailed(exception: Exception) {
    }
}
