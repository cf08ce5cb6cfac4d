package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.sdk.util.UpdateEvent

class RangeSizeEventEmitter(
    private val emitterOwner: ListViewData,
    private val position: Int,
    private val size: Int
) {

    /**
     * Passes position and size to UpdateEvent in that order.
     */
    suspend fun emit() {
        emitterOwner.mNotifierType.a(UpdateEvent(position, size))
    }
}
