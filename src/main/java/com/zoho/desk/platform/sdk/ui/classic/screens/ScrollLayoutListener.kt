package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.ViewTreeObserver
import com.zoho.desk.platform.sdk.ui.classic.customviews.SavedScrollView
import com.zoho.desk.platform.sdk.ui.util.launchInMainScope

/**
 * Waits for the scroll view's layout, then restores the saved scroll position on the main thread
 * through ScrollRestoreLambda, which also detaches this listener.
 */
internal class ScrollLayoutListener(
    private val view: SavedScrollView,
    private val scrollPosition: Int,
    private val observer: ViewTreeObserver
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val restore = ScrollRestoreLambda(view, scrollPosition, observer, this)
        launchInMainScope { restore(this) }
    }
}
