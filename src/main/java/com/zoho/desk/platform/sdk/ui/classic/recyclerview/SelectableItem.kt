package com.zoho.desk.platform.sdk.ui.classic.recyclerview

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Swipe-reveal row of a list item: [mMainView] holds the item and lies over [mSecondaryView],
 * the swipe actions, which a drag of the main view to the left uncovers at the right edge.
 * States: 0 closed, 1 closing, 2 open, 3 opening, 4 dragging.
 */
class SelectableItem(context: Context) : FrameLayout(context) {

    var mMainView: View? = null
    var mSecondaryView: View? = null

    // Main view positions when closed and open, set on each layout
    val mainClosedRect = Rect()
    val mainOpenRect = Rect()

    var state = 0

    // Rows reveal their actions from the right edge
    val dragEdge = 2

    // Flings slower than this (dp per second) settle by position instead
    val minFlingVelocity = 300

    @Volatile
    var isAborted = false

    @Volatile
    var isScrolling = false

    var isDragLocked = false
        private set

    var isSwipeInProgress = false
    var lastMainLeft = 0
    var lastMainTop = 0
    var layoutCount = 0
        private set

    var dragStateListener: SelectionListener? = null
        private set

    var dragHelper: ViewDragHelper? = ViewDragHelper.create(this, 1.0f, SwipeDragCallback(this)).apply {
        setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL)
    }

    private val gestureDetector = GestureDetector(context, SwipeGestureListener(this))

    // Open or closed state asked for before the first layout placed the views
    private var openBeforeInit = false

    private var dragDist = 0f
    private var prevX = -1f

    fun setDragStateChangeListener(listener: SelectionListener?) {
        dragStateListener = listener
    }

    fun setLockDrag(lock: Boolean) {
        isDragLocked = lock
    }

    fun open(animation: Boolean) {
        openBeforeInit = true
        isAborted = false
        if (animation) {
            state = 3
            dragHelper!!.smoothSlideViewTo(mMainView!!, mainOpenRect.left, mainOpenRect.top)
            dragStateListener?.select(state)
        } else {
            state = 2
            dragHelper!!.abort()
            mMainView!!.layout(mainOpenRect.left, mainOpenRect.top, mainOpenRect.right, mainOpenRect.bottom)
        }
        postInvalidateOnAnimation()
    }

    fun close(animation: Boolean) {
        openBeforeInit = false
        isAborted = false
        if (animation) {
            state = 1
            dragHelper!!.smoothSlideViewTo(mMainView!!, mainClosedRect.left, mainClosedRect.top)
            dragStateListener?.select(state)
        } else {
            state = 0
            dragHelper!!.abort()
            mMainView!!.layout(mainClosedRect.left, mainClosedRect.top, mainClosedRect.right, mainClosedRect.bottom)
        }
        postInvalidateOnAnimation()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        isAborted = false
        val maxRight = max(r - paddingRight - l, 0)
        val maxBottom = max(b - paddingBottom - t, 0)
        // Every child is placed against the right edge
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            child.layout(
                max(maxRight - child.measuredWidth, paddingLeft),
                min(paddingTop, maxBottom),
                max(maxRight, paddingLeft),
                min(child.measuredHeight + paddingTop, maxBottom)
            )
        }
        val main = mMainView!!
        mainClosedRect.set(main.left, main.top, main.right, main.bottom)
        val openLeft = mainClosedRect.left - mSecondaryView!!.width
        mainOpenRect.set(openLeft, mainClosedRect.top, openLeft + main.width, mainClosedRect.top + main.height)
        if (openBeforeInit) open(false) else close(false)
        lastMainLeft = main.left
        lastMainTop = main.top
        layoutCount++
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isDragLocked) return super.onInterceptTouchEvent(ev)
        val helper = dragHelper!!
        helper.processTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_DOWN) dragDist = 0f else dragDist += abs(ev.x - prevX)
        val main = mMainView!!
        val inMainView = main.left <= ev.x && ev.x <= main.right && main.top <= ev.y && ev.y <= main.bottom
        // A touch on the main view that has not moved a touch slop yet may still be a click
        val couldBecomeClick = inMainView && dragDist < helper.touchSlop
        val settling = helper.viewDragState == ViewDragHelper.STATE_SETTLING
        val idleAfterScrolled = helper.viewDragState == ViewDragHelper.STATE_IDLE && isScrolling
        prevX = ev.x
        return !couldBecomeClick && (settling || idleAfterScrolled)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        dragHelper!!.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper!!.continueSettling(true)) postInvalidateOnAnimation()
    }

    companion object {
        fun pxToDp(layout: SelectableItem, px: Int): Int {
            val metrics = layout.context.resources.displayMetrics
            return (px / (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
        }

        // Right edge of the main view at which a release opens rather than closes the row
        fun getHalfwayPivotHorizontal(layout: SelectableItem): Int =
            layout.mainClosedRect.right - layout.mSecondaryView!!.width / 2

        // Distance of the main view's right edge from its nearer resting place, closed or open
        fun getDistToClosestEdge(layout: SelectableItem): Int {
            val pivotLeft = layout.mainClosedRect.right - layout.mSecondaryView!!.width
            val right = layout.mMainView!!.right
            return min(right - pivotLeft, layout.mainClosedRect.right - right)
        }
    }
}
