/*
 * Emits a SelectEvent with the given position and status onto the owner's list-event flow when
 * invoked as a suspend function.
 */
package com.zoho.desk.platform.sdk.data

import kotlinx.coroutines.CoroutineScope
import com.zoho.desk.platform.sdk.util.SelectEvent

class FlagSizeEventEmitter(
    private val emitterOwner: ListViewData,
    private val position: Int,
    private val status: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        emitterOwner.mNotifierType.emit(SelectEvent(position, status))
    }
}
