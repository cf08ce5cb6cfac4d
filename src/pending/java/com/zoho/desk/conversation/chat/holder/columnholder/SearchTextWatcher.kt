/*
 * Reacts to each text change in a SearchView's query field and, when the text really changed,
 * starts a message search in the ZDViewAllActivity view model. Every kind takes the same path.
 * view.W holds the last text seen, so repeating the same text does not search again.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import com.zoho.desk.conversation.detail.ZDViewAllActivity
import com.zoho.desk.conversation.pojo.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Drives a SearchView (kind 0, the TimeZoneAdapter filter, is cut out into TimeZoneSearchWatcher). Only onTextChanged does
 * work; the other callbacks are empty for every kind.
 */
class SearchTextWatcher(val target: Any?, val kind: Int) : TextWatcher {

    private fun afterEdit(editable: android.text.Editable?) {}

    private fun onTextReplaced(start: Int, before: Int, count: Int, s: CharSequence) {}

    override fun afterTextChanged(editable: android.text.Editable?) {
        when (kind) {
            0 -> { }
            else -> {}
        }
    }

    override fun beforeTextChanged(s: CharSequence, onTextChanged: Int, start: Int, before: Int) {
        when (kind) {
            0 -> { }
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            else -> {
                val view = target as SearchView
                view.a0 = view.p.text
                val isEmpty = TextUtils.isEmpty(view.a0)
                view.x(!isEmpty)
                // The visibility of u and w depends on V, O and whether the new text is empty: w
                // shows only when V is set, O is not, and the text is empty.
                if (view.V && !view.O && isEmpty) {
                    view.u.setVisibility(View.GONE)
                    view.w.setVisibility(View.VISIBLE)
                } else {
                    view.w.setVisibility(View.GONE)
                }
                view.t()
                view.w()
                // K must be a ZDViewAllActivity or the cast below throws. With no current message
                // nothing is searched, though W is still updated.
                if (view.K != null && !TextUtils.equals(s, view.W)) {
                    val listener = view.K
                    val query = s.toString()
                    val activity = listener as ZDViewAllActivity
                    val message: Message? = activity.viewModel.messages.value
                    if (message != null) {
                        val viewModel = activity.viewModel
                        val messageId = message.chat.messageId
                        val lowerQuery = query.lowercase()
                        // The query is stored in lowercase before the search starts, e.g. typing
                        // "Abc" sets "abc". The search itself runs on the IO dispatcher in the
                        // view model's scope, so it is cancelled with that scope.
                        viewModel.searchQuery.value = lowerQuery
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.searchMessages(messageId)
                        }
                    }
                }
                view.W = s.toString()
            }
        }
    }
}
