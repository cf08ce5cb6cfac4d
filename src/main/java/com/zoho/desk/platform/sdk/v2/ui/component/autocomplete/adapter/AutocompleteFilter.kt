package com.zoho.desk.platform.sdk.v2.ui.component.autocomplete.adapter

import android.widget.Filter

/**
 * The suggestions come already filtered from the list view, so every constraint passes the
 * adapter's current items through unchanged and redraws the drop-down.
 */
internal class AutocompleteFilter(private val adapter: AutocompleteAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        return FilterResults().apply {
            count = adapter.count
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.notifyDataSetChanged()
    }
}
