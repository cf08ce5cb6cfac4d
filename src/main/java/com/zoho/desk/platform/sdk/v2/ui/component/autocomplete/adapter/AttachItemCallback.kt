package com.zoho.desk.platform.sdk.v2.ui.component.autocomplete.adapter

import android.widget.BaseAdapter
import androidx.recyclerview.widget.ListUpdateCallback

/**
 * A list adapter has no per-item notifications: every dispatched change redraws the whole list.
 */
internal class AttachItemCallback(private val dataSetObserver: BaseAdapter) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) = dataSetObserver.notifyDataSetChanged()

    override fun onRemoved(position: Int, count: Int) = dataSetObserver.notifyDataSetChanged()

    override fun onMoved(fromPosition: Int, toPosition: Int) = dataSetObserver.notifyDataSetChanged()

    override fun onChanged(position: Int, count: Int, payload: Any?) = dataSetObserver.notifyDataSetChanged()
}
