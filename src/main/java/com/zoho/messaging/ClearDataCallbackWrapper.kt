/*
 * Passes each clear-data result unchanged to the wrapped callback; the variant value plays no part
 * in either method.
 */
package com.zoho.messaging

import com.zoho.gc.gc_base.ZDChatCallback

class ClearDataCallbackWrapper(private val callback: ZDChatCallback.ZDClearDataCallback, private val variant: Int) : ZDChatCallback.ZDClearDataCallback {
    override fun onFailed(e: Exception) {
        return callback.onFailed(e)
    }

    override fun onSuccess() {
        return callback.onSuccess()
    }
}
