/*
 * Emits a LoadMoreCompleteEvent carrying the given flag onto the owner's list-event flow when
 * invoked as a suspend function.
 */
package com.zoho.desk.platform.sdk.data

import kotlinx.coroutines.CoroutineScope
import com.zoho.desk.platform.sdk.util.LoadMoreCompleteEvent

class BooleanEventEmitter(
    private val emitterOwner: ListViewData,
    private val value: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        emitterOwner.mNotifierType.emit(LoadMoreCompleteEvent(value))
    }
}
