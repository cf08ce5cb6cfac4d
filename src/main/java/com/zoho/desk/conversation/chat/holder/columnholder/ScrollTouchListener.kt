/*
 * Decides, for touches on a card's column list, whether the list's parent may intercept the
 * gesture. The touch-down point is kept in FloatRefs supplied by the caller, so it persists
 * between events. ACTION_DOWN and mostly vertical moves block interception.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal class ScrollTouchListener(
    val initialX: Ref.FloatRef,
    val initialY: Ref.FloatRef,
    val holder: ColumnCardHolder
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val listView = holder.columnList
        when (event!!.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialX.element = event.x
                initialY.element = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x
                val currentY = event.y
                // A touch down at (100,100) that moves to (60,110) gives xDif 40 and yDif -10, so
                // the horizontal branch below is taken; equal distances fall through and block.
                val xDif = initialX.element - currentX
                val yDif = initialY.element - currentY
                // Mostly horizontal movement lets the parent take over the gesture
                if (abs(yDif) < abs(xDif)) {
                    listView.parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }
            }
            else -> return false
        }
        listView.parent.requestDisallowInterceptTouchEvent(true)
        // Returning false leaves the event to the view's own handling.
        return false
    }
}
