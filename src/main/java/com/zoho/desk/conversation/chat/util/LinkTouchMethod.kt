/*
 * Routes taps on links in a TextView to a StringCallback instead of letting the link open. When a
 * finger lifts, it maps the touch point to a character offset and looks for a URLSpan there. Every
 * other event, and any lift that lands off a link, falls through to LinkMovementMethod.
 */
package com.zoho.desk.conversation.chat.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

// Hands a tapped link's URL to the listener instead of opening it
class LinkTouchMethod(private val linkClickListener: StringCallback) :
    LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val x = event.x.toInt()
                val y = event.y.toInt()

                // Touch coordinates are relative to the view. Subtracting the padding and adding
                // the scroll puts them in the text layout's frame. For example, x 120 with 20 left
                // padding and scrollX 0 gives 100.
                var tempX = x
                tempX -= widget.totalPaddingLeft
                var tempY = y
                tempY -= widget.totalPaddingTop
                tempX += widget.scrollX
                tempY += widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(tempY)
                val off = layout.getOffsetForHorizontal(line, tempX.toFloat())

                // If several spans cover the offset, only the first is reported. Returning true
                // keeps the superclass from also acting on the lift.
                val link = buffer.getSpans(off, off, URLSpan::class.java)
                if (link.isNotEmpty()) {
                    linkClickListener.onResult(link[0].url)
                    return true
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
