package com.zoho.desk.asap.chatkit.util

import com.zoho.gc.gc_base.ZDChatCallback

/**
 * The result of the chat kit's clear calls is not reported anywhere. Cut from the merged c2.f_2
 * (its kind 12, named cache.CacheBuffer by ChatSettings).
 */
class ClearDataResultCallback : ZDChatCallback.ZDClearDataCallback {
    override fun onSuccess() {
    }

    override fun onFailed(exception: Exception) {
    }
}
