package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import com.zoho.desk.platform.sdk.ui.classic.customviews.SavedScrollView

internal class ScrollToHandler(private val owner: ScreenFragment2) : (Pair<Triple<Int, Int, Boolean>, String>) -> Unit {
    override fun invoke(p1: Pair<Triple<Int, Int, Boolean>, String>) {
        (p1.second.findViewByTag(owner.contentContainer) as SavedScrollView?)?.let { view ->
            val (x, y, smooth) = p1.first
            // The keyed view must be a SavedScrollView; a missing view is skipped, any other type
            // throws.
            if (smooth) view.smoothScrollTo(x, y) else view.scrollTo(x, y)
        }
    }
}
