package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.sdk.util.SelectEvent

class FlagSizeEventEmitter(
    private val emitterOwner: ListViewData,
    private val position: Int,
    private val status: Boolean
) {

    /**
     * Passes position and status to SelectEvent in that order.
     */
    suspend fun emit() {
        emitterOwner.mNotifierType.a(SelectEvent(position, status))
    }
}
