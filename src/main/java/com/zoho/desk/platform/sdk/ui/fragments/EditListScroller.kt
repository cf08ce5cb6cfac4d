/*
 * Scrolls the edit list's scroll view to a row given a pair of position and smooth flag, then
 * hides the keyboard.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.customviews.SavedScrollView
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.view.R

internal class EditListScroller(private val host: EditListFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val pairData = value as Pair<Int, Boolean>
        // Needs the fragment's view; when it is null, nothing happens.
        host.view?.findViewById<SavedScrollView?>(R.id.z_platform_edit_list_scroll_view)?.also { scrollV ->
            host.listAdapter?.let { resultAdapter ->
                resultAdapter.holders[resultAdapter.dataList.getOrNull(pairData.first - 1)?.uniqueId]?.group?.let { allView ->
                    val y = allView.y.toInt()
                    // The position is one-based: a position of 3 reads dataList[2] and finds its
                    // holder by unique id, while 0 or a position past the end finds nothing. The
                    // target y is the row group's y inside the scroll content.
                    if (pairData.second) {
                        scrollV.smoothScrollTo(0, y)
                    } else {
                        scrollV.scrollTo(0, y)
                    }
                    // The keyboard is hidden after every jump, smooth or not.
                    scrollV.hideKeyboard(false)
                }
            }
        }
    }
}
