package com.zoho.desk.conversation.chat.holder.columnholder

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView

/**
 * Scroll listener of the chat's picker lists (kind 1: the language list): once the user starts
 * dragging the list, the soft keyboard of the search field is put away.
 */
class ListScrollListener(val kind: Int) : AbsListView.OnScrollListener {

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
}
