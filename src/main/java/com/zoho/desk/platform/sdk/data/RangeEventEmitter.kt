/*
 * Emits a MoveEvent from fromPosition to toPosition onto the owner's list-event flow when invoked
 * as a suspend function.
 */
package com.zoho.desk.platform.sdk.data

import kotlinx.coroutines.CoroutineScope
import com.zoho.desk.platform.sdk.util.MoveEvent

class RangeEventEmitter(
    private val emitterOwner: ListViewData,
    private val fromPosition: Int,
    private val toPosition: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        emitterOwner.mNotifierType.emit(MoveEvent(fromPosition, toPosition))
    }
}
