package com.zoho.desk.platform.sdk.ui.animation

import android.view.ViewTreeObserver
import com.google.android.material.appbar.AppBarLayout

/**
 * Hands the app bar's scroll range to the behaviour once the app bar has been laid out and
 * re-places the expanded position with it taken off the captured y. Runs once, then removes itself.
 */
internal class ExpandedLayoutListener(
    private val appBarLayout: AppBarLayout,
    private val behaviour: ZPlatformCollapsingBehaviour,
    private val observer: ViewTreeObserver
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        behaviour.scrollRange = appBarLayout.totalScrollRange
        behaviour.firstLayoutPending = true
        behaviour.updateExpandedPosition()
        if (observer.isAlive) {
            observer.removeOnGlobalLayoutListener(this)
        }
    }
}
