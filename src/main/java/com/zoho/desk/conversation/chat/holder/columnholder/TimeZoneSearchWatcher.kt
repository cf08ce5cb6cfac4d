package com.zoho.desk.conversation.chat.holder.columnholder

import android.text.TextWatcher
import com.zoho.desk.conversation.util.TimeZoneAdapter

/**
 * Filters a TimeZoneAdapter as the search text changes.
 * Only onTextChanged does work.
 */
class TimeZoneSearchWatcher(val target: Any?) : TextWatcher {

    override fun afterTextChanged(editable: android.text.Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence, onTextChanged: Int, start: Int, before: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A null adapter skips filtering; any other target type fails the cast.
                val adapter = target as TimeZoneAdapter?
                if (adapter != null) {
                    adapter.filter.filter(s)
                }
    }
}
