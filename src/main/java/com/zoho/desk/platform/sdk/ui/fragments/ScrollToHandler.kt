/*
 * Scrolls the SavedScrollView tagged with the request's string to the given x and y, smoothly when
 * the Boolean is true.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import com.zoho.desk.platform.sdk.ui.classic.customviews.SavedScrollView

internal class ScrollToHandler(private val owner: ScreenFragment2) : (Any) -> Unit {
    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val request = value as Pair<Triple<Int, Int, Boolean>, String>
        (owner.contentContainer?.findViewByTag(request.second) as SavedScrollView?)?.let { view ->
            val (x, y, smooth) = request.first
            // If there is no container or no tagged view, no scroll happens.
            if (smooth) view.smoothScrollTo(x, y) else view.scrollTo(x, y)
        }
    }
}
