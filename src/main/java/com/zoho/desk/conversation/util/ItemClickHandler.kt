package com.zoho.desk.conversation.util

import android.view.View
import android.widget.ArrayAdapter

/**
 * This class is used to common click handle for the filter list view.
 */
class ItemClickHandler(private val target: ArrayAdapter<*>, private val position: Int, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Expects a TimeZoneAdapter (the language list's kind, type 0, stands in
        // ZDLanguageFilteredArrayAdapter). A mismatched adapter throws ClassCastException.
        when (type) {
            else -> {
                target as TimeZoneAdapter

                // This throws if itemClickListener is still null when the row is clicked.
                target.itemClickListener!!.onClick(target.dialog, position)
            }
        }
    }
}
