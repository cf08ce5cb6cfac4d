package com.zoho.desk.platform.sdk.ui.classic.autocomplete.adapter

import android.widget.Filter

/**
 * The suggestions come already filtered from the list data bridge, so every constraint passes the
 * adapter's current data through unchanged and redraws the drop-down.
 */
internal class SuggestionFilter(private val adapter: SuggestionAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        return FilterResults().apply {
            values = adapter.dataList
            count = adapter.dataList.size
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.notifyDataSetChanged()
    }
}
