/*
 * Scrolls a view to a saved vertical offset, then detaches the global-layout listener that
 * triggered the restore, and shows the view if it was left invisible.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.View
import android.view.ViewTreeObserver
import com.zoho.desk.platform.sdk.ui.classic.customviews.SavedScrollView
import kotlinx.coroutines.CoroutineScope

internal class ScrollRestoreLambda(
    private val view: SavedScrollView,
    private val scrollPosition: Int,
    private val observer: ViewTreeObserver,
    private val listener: ScrollLayoutListener
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        view.scrollTo(0, scrollPosition)
        // Listeners cannot be removed from a tree observer that is no longer alive, so the view's
        // current observer is used instead.
        if (observer.isAlive) {
            observer.removeOnGlobalLayoutListener(listener)
        } else {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        if (view.getVisibility() == View.INVISIBLE) {
            view.visibility = View.VISIBLE
        }
    }
}
