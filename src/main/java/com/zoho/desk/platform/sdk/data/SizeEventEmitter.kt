/*
 * Emits a DeleteEvent carrying size and deleteSize onto the owner's list-event flow when invoked
 * as a suspend function.
 */
package com.zoho.desk.platform.sdk.data

import kotlinx.coroutines.CoroutineScope
import com.zoho.desk.platform.sdk.util.DeleteEvent

class SizeEventEmitter(
    private val emitterOwner: ListViewData,
    private val size: Int,
    private val deleteSize: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        emitterOwner.mNotifierType.emit(DeleteEvent(size, deleteSize))
    }
}
