/*
 * Pairs a coroutine scope with a mutable list-event flow, exposing a read-only notifier for
 * observers while emitters push into mNotifierType.
 */
package com.zoho.desk.platform.sdk.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.zoho.desk.platform.sdk.util.ListEvent

data class ListViewData(
    @JvmField public val viewModelScope: CoroutineScope,
    @JvmField public val mNotifierType: MutableSharedFlow<ListEvent>
) {
    @JvmField public val notifier: SharedFlow<ListEvent> = mNotifierType.asSharedFlow()
    @JvmField public val handler: ListHandler

    init {
        // The ListHandler receives this instance while init runs, after notifier has already been
        // assigned.
        this.handler = ListHandler(this)
    }

    /**
     * Only the two constructor values are printed, and notifier and handler are left out.
     */
    public override fun toString(): String {
        return "ZPListViewData(viewModelScope=" + this.viewModelScope + ", mNotifierType=" + this.mNotifierType + ")"
    }
}
