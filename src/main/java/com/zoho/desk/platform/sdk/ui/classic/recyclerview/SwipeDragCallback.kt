package com.zoho.desk.platform.sdk.ui.classic.recyclerview

import android.view.View
import kotlin.math.max
import kotlin.math.min
import androidx.customview.widget.ViewDragHelper

/**
 * Drag helper callback for a single SelectableItem row. Constrained to
 * horizontal drags only (clampViewPositionVertical pins top); reports the
 * row's state to its [SelectionUpdater] when it changes.
 */
class SwipeDragCallback(
    private val layout: SelectableItem
): ViewDragHelper.Callback() {
    /**
     * Updates the row state after a drag state change
     *
     * @param state       The new drag state
     */
    override fun onViewDragStateChanged(state: Int) {
        // Read before the update so that the listener fires only on an actual change.
        val lastState: Int = layout.state
        when (state) {
            ViewDragHelper.STATE_DRAGGING -> {
                layout.state = 4
            }
            // idle: open (2) unless the main view is back at its closed position (0)
            ViewDragHelper.STATE_IDLE -> {
                // Drag edge 2 compares horizontal position; any other edge compares vertical
                // position.
                if (layout.dragEdge == 2) {
                    layout.state = if (layout.mMainView!!.left != layout.mainClosedRect.left) 2 else 0
                } else {
                    layout.state = if (layout.mMainView!!.top != layout.mainClosedRect.top) 2 else 0
                }
            }
        }
        // Aborted drags change state without notifying; a listener that is not a SelectionUpdater
        // makes the cast throw.
        if (layout.dragStateListener != null && !layout.isAborted) {
            if (lastState != layout.state) {
                (layout.dragStateListener!! as SelectionUpdater).select(layout.state)
            }
        }
    }

    /**
     * Handles view's horizontal position after a drag
     *
     * @param child       Child view being dragged
     * @param left        Attempted horizontal position of the view
     * @param dx          Proposed change in view position
     */
    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        var left = left
        if (layout.dragEdge == 2) {
            // Example: closed left 0 and secondary width 120 keep left within -120..0, so the row
            // slides left at most the secondary view's width.
            left = min(left, layout.mainClosedRect.left)
            left = max(left, layout.mainClosedRect.left - layout.mSecondaryView!!.width)
            return left
        }
        // For any other drag edge the view never moves horizontally.
        return child.left
    }

    /**
     * Handles view's vertical position after a drag
     *
     * @param child       Child view being dragged
     * @param top         Attempted vertical position of the view
     * @param dy          Proposed change in view position
     */
    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        return child.top
    }

    /**
     * Captures the main view through the drag helper instead of the touched child
     *
     * @param child       View captured
     */
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        // Reset on every capture attempt, even when the drag is locked.
        layout.isAborted = false
        if (layout.isDragLocked) return false

        layout.dragHelper!!.captureChildView(layout.mMainView!!, pointerId)
        return false
    }

    // Tracks whether the main view is moving between its closed and open positions
    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        // True when the main view moved since the last callback.
        val moved: Boolean =
            if (layout.mMainView!!.left == layout.lastMainLeft) layout.mMainView!!.top != layout.lastMainTop else true
        val inProgress: Boolean = if (moved) {
            !(layout.mMainView!!.left == layout.mainClosedRect.left && layout.mMainView!!.top == layout.mainClosedRect.top) &&
                !(layout.mMainView!!.left == layout.mainOpenRect.left && layout.mMainView!!.top == layout.mainOpenRect.top)
        } else {
            false
        }
        // In progress only while the view is moving and rests at neither the closed nor the open
        // position.
        layout.isSwipeInProgress = inProgress
        layout.lastMainLeft = layout.mMainView!!.left
        layout.lastMainTop = layout.mMainView!!.top
        layout.postInvalidateOnAnimation()
    }

    /**
     * Handles view's release event: opens or closes the row depending on the
     * fling velocity or, without a fling, on how far the main view was dragged
     *
     * @param releasedChild       Child view being released
     */
    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        // Velocity is compared in dp; a fling to the right closes the row and a fling to the left
        // opens it.
        val leftEnd = SelectableItem.pxToDp(layout, xvel.toInt()) >= layout.minFlingVelocity
        val leftStart =
            SelectableItem.pxToDp(layout, xvel.toInt()) <= -layout.minFlingVelocity
        val halfwayPivot = SelectableItem.getHalfwayPivotHorizontal(layout)
        // Releases for other drag edges neither open nor close the row.
        if (layout.dragEdge == 2) {
            when {
                leftEnd -> {
                    layout.close(true)
                }
                leftStart -> {
                    layout.open(true)
                }
                // Without a fling, the row opens once its right edge is left of the halfway pivot.
                layout.mMainView!!.right < halfwayPivot -> {
                    layout.open(true)
                }
                else -> {
                    layout.close(true)
                }
            }
        }
    }

    /**
     * Captures the main view when a drag starts from the left edge
     *
     * @param edgeFlags       One of EDGE_LEFT, EDGE_TOP, EDGE_RIGHT, EDGE_BOTTOM or EDGE_ALL
     */
    override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
        if (layout.isDragLocked) return

        var settleCapture = false
        if (layout.dragEdge == 2) {
            // An edge drag is captured only for drag edge 2 and edge flag 1.
            settleCapture = edgeFlags == 1
        }
        if (settleCapture) layout.dragHelper!!.captureChildView(layout.mMainView!!, pointerId)
    }
}
