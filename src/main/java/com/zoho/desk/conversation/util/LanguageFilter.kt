/*
 * Narrows the language list to entries that contain the typed text, ignoring case. The constructor
 * copies the given list into a private snapshot, so clearing the adapter never shrinks the set
 * that is searched. performFiltering builds the matches from that snapshot on the Filter's worker
 * thread. publishResults then replaces the adapter's contents with them on the UI thread and shows
 * the not-found label when none match.
 */
package com.zoho.desk.conversation.util

import android.view.View
import android.widget.Filter

import java.util.ArrayList
import java.util.Locale

import kotlin.text.contains

/**
 * This class is used to define the filter for language list view.
 */
class LanguageFilter(private val adapter: ZDLanguageFilteredArrayAdapter, list: List<String>): Filter() {
    private val items: ArrayList<String> = ArrayList()

    init {
        synchronized( this) {
            items.addAll(list)
        }
    }

    override fun performFiltering(prefix: CharSequence): FilterResults {

        val searchStr = prefix.toString().lowercase(Locale.getDefault())

        val results = FilterResults()

        // A match can be anywhere in the entry, not only at its start: "lish" keeps "English".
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
            // An empty prefix returns the whole snapshot itself, which restores the full list.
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
        adapter.errorInfo.visibility = if (filterResult.isEmpty()) View.VISIBLE else View.GONE
        // The label is followed by a space and the query in quotes, such as ` "fr"`. It is set on
        // every publish, even while the label is hidden.
        adapter.errorInfo.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.RESULT_NOT_FOUND).plus(" \"").plus(constraint).plus("\"")
        //If you have filter result then clear adapter and add data in adapter
        adapter.clear()
        for (e in filterResult) {
            adapter.add(e)
        }
        adapter.notifyDataSetInvalidated()
    }
}
