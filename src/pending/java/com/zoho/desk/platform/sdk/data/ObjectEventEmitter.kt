package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.sdk.util.RefreshEvent

class ObjectEventEmitter(
    private val emitterOwner: ListViewData
) {

    /**
     * RefreshEvent is used as an object and carries no positions.
     */
    suspend fun emit() {
        emitterOwner.mNotifierType.a(RefreshEvent)
    }
}
