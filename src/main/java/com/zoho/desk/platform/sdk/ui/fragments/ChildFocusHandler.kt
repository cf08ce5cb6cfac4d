/*
 * Focuses a tagged view inside one list row and selects its content. The pair's first value picks
 * the row by pattern unique id, and the second value picks the view by its tag.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.requestFocusAndSelectAll
import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import com.zoho.desk.platform.sdk.ui.util.numberOrZero

internal class ChildFocusHandler(private val host: EditListFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val data = value as Pair<String, String>
        // The adapter index is used directly as the container child index; a missing id (-1), or
        // an index at or past the child count, does nothing.
        host.listAdapter?.dataList?.indexOfFirst { pattern ->
            pattern.uniqueId == data.first
        }?.takeIf { index -> index >= 0 && index < (host.rootContainer?.childCount).numberOrZero().toInt() }
            ?.let { index ->
                (host.rootContainer?.getChildAt(index)
                    ?.let { mainView ->
                        mainView.findViewByTag(data.second)
                    })?.let { view ->
                        view.requestFocusAndSelectAll()
                    }
            }
    }
}
