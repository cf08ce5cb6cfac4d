/*
 * Narrows the time zone list to entries that contain the typed text, ignoring case. Matches come
 * from a private copy of the list taken at construction, so clearing the adapter never loses the
 * full set. performFiltering runs on the Filter's worker thread. publishResults applies the result
 * on the UI thread, replacing the adapter's contents and toggling its empty view.
 */
package com.zoho.desk.conversation.util

import android.view.View
import android.widget.Filter

import java.util.ArrayList
import java.util.Locale

import kotlin.text.contains

/**
 * Time zone filter to handle filter for time zone list view.
 */
class TimeZoneFilter(private val adapter: TimeZoneAdapter, list: ArrayList<String>): Filter() {
    private val items: ArrayList<String> = ArrayList()

    init {
        synchronized( this) {
            items.addAll(list)
        }
    }

    override fun performFiltering(prefix: CharSequence): FilterResults {

        val searchStr = prefix.toString().lowercase(Locale.getDefault())

        val results = FilterResults()

        // For example, "kol" matches "Asia/Kolkata" but not "Europe/London".
        if (searchStr.isNotEmpty()) {
            val suggestions: ArrayList<Any> = arrayListOf()
            var item: Any
            for (i in items.indices) {
                item = items[i]
                if (item.toString().lowercase(Locale.getDefault())
                        .contains(searchStr)
                ) {
                    suggestions.add(item)
                }
            }
            results.count = suggestions.size
            results.values = suggestions
        } else {
            // Empty input returns the whole copy, which restores every entry.
            synchronized(this) {
                results.values = items
                results.count = items.size
            }
        }
        return results
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        val filterResult = results.values as ArrayList<String>
        adapter.notifyDataSetChanged()
        // The empty view is shown only when nothing matched.
        adapter.emptyView.visibility = if (filterResult.isEmpty()) View.VISIBLE else View.GONE
        //If you have filter result then clear adapter and add data in adapter
        adapter.clear()
        for (e in filterResult) {
            adapter.add(e)
        }
        adapter.notifyDataSetInvalidated()
    }
}
