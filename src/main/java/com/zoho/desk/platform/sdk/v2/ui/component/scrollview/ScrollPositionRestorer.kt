/*
 * Runs once as a global layout callback: scrolls the view to a saved offset, unregisters itself,
 * and reveals the view if it was kept INVISIBLE while waiting for layout.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.scrollview

import android.view.View
import android.view.ViewTreeObserver

internal class ScrollPositionRestorer(
    private val scrollView: KeyedNestedScrollView,
    private val scrollY: Int,
    private val observer: ViewTreeObserver,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) {

    fun restore() {
        scrollView.scrollTo(0, scrollY)
        // A ViewTreeObserver that is no longer alive throws on use, so the view's current observer
        // is used instead.
        val activeObserver = if (observer.isAlive) {
            observer
        } else {
            scrollView.viewTreeObserver
        }
        activeObserver.removeOnGlobalLayoutListener(listener)

        // Only INVISIBLE is switched; a GONE view stays GONE.
        if (scrollView.visibility == View.INVISIBLE) {
            scrollView.visibility = View.VISIBLE
        }
    }
}
