package com.zoho.desk.platform.sdk.ui.classic.recyclerview

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Gesture listener of a SelectableItem row. Marks the row as scrolling and,
 * once a swipe has started, keeps the parent from intercepting touch events.
 */
class SwipeGestureListener(
    private val layout: SelectableItem
): GestureDetector.SimpleOnGestureListener() {
    /**
     * Reset on each down; once set, later scrolls of the gesture always disallow interception.
     */
    private var hasScrolled = false

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        layout.isScrolling = true
        val parent = layout.parent ?: return false
        var shouldDisallow = true
        if (!hasScrolled) {
            // On the first scroll, interception is blocked only when the distance is non-negative;
            // otherwise it is checked again on the next scroll.
            shouldDisallow = SelectableItem.getDistToClosestEdge(layout) >= 0
            if (shouldDisallow) {
                hasScrolled = true
            }
        }
        parent.requestDisallowInterceptTouchEvent(shouldDisallow)
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        layout.isScrolling = true
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        layout.isScrolling = false
        hasScrolled = false
        // Returning true keeps the detector receiving the rest of the gesture.
        return true
    }
}
