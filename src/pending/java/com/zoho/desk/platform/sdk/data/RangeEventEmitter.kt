package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.sdk.util.MoveEvent

class RangeEventEmitter(
    private val emitterOwner: ListViewData,
    private val fromPosition: Int,
    private val toPosition: Int
) {

    /**
     * Passes fromPosition and toPosition to MoveEvent in that order.
     */
    suspend fun emit() {
        emitterOwner.mNotifierType.a(MoveEvent(fromPosition, toPosition))
    }
}
