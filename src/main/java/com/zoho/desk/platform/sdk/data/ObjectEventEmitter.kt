/*
 * Emits the RefreshEvent singleton onto the owner's list-event flow when invoked, and the scope
 * argument goes unused.
 */
package com.zoho.desk.platform.sdk.data

import kotlinx.coroutines.CoroutineScope
import com.zoho.desk.platform.sdk.util.RefreshEvent

class ObjectEventEmitter(
    private val emitterOwner: ListViewData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        emitterOwner.mNotifierType.emit(RefreshEvent.INSTANCE)
    }
}
