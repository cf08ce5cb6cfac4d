package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.sdk.util.InsertEvent

class PairEventEmitter(
    private val emitterOwner: ListViewData,
    private val position: Int,
    private val size: Int
) {

    /**
     * Passes position and size to InsertEvent in that order.
     */
    suspend fun emit() {
        emitterOwner.mNotifierType.a(InsertEvent(position, size))
    }
}
