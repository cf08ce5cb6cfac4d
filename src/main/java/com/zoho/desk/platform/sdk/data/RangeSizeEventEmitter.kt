/*
 * Emits an UpdateEvent for the given position and size onto the owner's list-event flow when
 * invoked as a suspend function.
 */
package com.zoho.desk.platform.sdk.data

import kotlinx.coroutines.CoroutineScope
import com.zoho.desk.platform.sdk.util.UpdateEvent

class RangeSizeEventEmitter(
    private val emitterOwner: ListViewData,
    private val position: Int,
    private val size: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        emitterOwner.mNotifierType.emit(UpdateEvent(position, size))
    }
}
