package com.zoho.desk.conversation.util

import android.view.View
import android.widget.ArrayAdapter

/**
 * This class is used to common click handle for the filter list view.
 */
class ItemClickHandler(private val target: ArrayAdapter<*>, private val position: Int, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0 expects a ZDLanguageFilteredArrayAdapter and any other value a TimeZoneAdapter. A
        // mismatched adapter throws ClassCastException.
        when (type) {
            0 -> ZDLanguageFilteredArrayAdapter.handleItemClick(target as ZDLanguageFilteredArrayAdapter, position, view)
            else -> {
                target as TimeZoneAdapter

                // This throws if itemClickListener is still null when the row is clicked.
                target.itemClickListener!!.onClick(target.dialog, position)
            }
        }
    }
}
