package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.sdk.util.DeleteEvent

class SizeEventEmitter(
    private val emitterOwner: ListViewData,
    private val size: Int,
    private val deleteSize: Int
) {

    /**
     * Passes size and deleteSize to DeleteEvent in that order.
     */
    suspend fun emit() {
        emitterOwner.mNotifierType.a(DeleteEvent(size, deleteSize))
    }
}
