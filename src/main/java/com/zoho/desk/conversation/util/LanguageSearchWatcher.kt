package com.zoho.desk.conversation.util

import android.text.TextWatcher

/**
 * Filters the language picker's list as the search text changes. Only onTextChanged does work.
 */
class LanguageSearchWatcher(val target: ZDLanguageFilteredArrayAdapter?) : TextWatcher {

    override fun afterTextChanged(editable: android.text.Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence, onTextChanged: Int, start: Int, before: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val adapter = target as com.zoho.desk.conversation.util.ZDLanguageFilteredArrayAdapter?
                if (adapter != null) {
                    adapter.filter.filter(s)
                }
    }
}
