/*
 * Turns list events from the notifier into updates of the autocomplete adapter. Every structural
 * event goes through one diffing helper, a finished load-more redraws everything, and any other
 * event is ignored. While no adapter is bound, each branch does nothing.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.autocomplete

import androidx.recyclerview.widget.DiffUtil
import com.zoho.desk.platform.sdk.util.DeleteEvent
import com.zoho.desk.platform.sdk.util.InsertEvent
import com.zoho.desk.platform.sdk.util.ListEvent
import com.zoho.desk.platform.sdk.util.LoadMoreCompleteEvent
import com.zoho.desk.platform.sdk.util.MoveEvent
import com.zoho.desk.platform.sdk.util.RefreshEvent
import com.zoho.desk.platform.sdk.util.UpdateEvent
import com.zoho.desk.platform.sdk.v2.ui.component.autocomplete.adapter.AutocompleteAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.DiffUtilCallback

internal class AdapterUpdateListener(private val view: AutoCompleteView) : Function1<ListEvent, Unit> {
    override fun invoke(event: ListEvent) {
        when (event) {
            is RefreshEvent -> view.adapter?.applyDiff()
            is InsertEvent -> view.adapter?.applyDiff()
            is DeleteEvent -> view.adapter?.applyDiff()
            is MoveEvent -> view.adapter?.applyDiff()
            is UpdateEvent -> view.adapter?.applyDiff()
            is LoadMoreCompleteEvent -> view.adapter?.notifyDataSetChanged()
            else -> {}
        }
    }
}

// Falls back to a full refresh when the adapter has no diff callback.
private fun AutocompleteAdapter.applyDiff() {
    // The diff is computed on the calling thread, which is the lifecycle scope that collects the
    // notifier.
    val diffResult = diffUtil?.let { DiffUtil.calculateDiff(DiffUtilCallback(it)) }
    if (diffResult != null) {
        attachItems(diffResult)
    } else {
        notifyDataSetChanged()
    }
}
