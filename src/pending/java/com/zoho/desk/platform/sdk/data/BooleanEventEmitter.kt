package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.sdk.util.LoadMoreCompleteEvent

class BooleanEventEmitter(
    private val emitterOwner: ListViewData,
    private val value: Boolean
) {

    /**
     * Sends through the owner's mNotifierType, which its notifier also wraps.
     */
    suspend fun emit() {
        emitterOwner.mNotifierType.a(LoadMoreCompleteEvent(value))
    }
}
