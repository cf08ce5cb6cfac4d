/*
 * Turns web addresses in a TextView's text into links that open in a custom tab. getTransformation
 * linkifies the view's own text, then replaces each URLSpan with a UrlClickSpan over the same
 * range. When the view is not a TextView, or its text is not Spannable, source comes back
 * unchanged.
 */
package com.zoho.desk.conversation.chat.util

import android.graphics.Rect
import android.text.Spannable
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

// Linkifies web URLs and swaps each link span for one that opens in a custom tab
class LinkifyTransformationMethod : TransformationMethod {

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        if (view is TextView) {
            // This works on the view's current text, not on source. The swap below only runs when
            // that text is Spannable.
            Linkify.addLinks(view, Linkify.WEB_URLS)
            if (view.text != null && view.text is Spannable) {
                val text = view.text as Spannable
                val spans =
                    text.getSpans(0, view.length(), URLSpan::class.java)
                // Each span is removed and re-added over the same start and end, so the linked
                // range and URL stay the same and only the click handling changes.
                for (i in spans.size - 1 downTo 0) {
                    val span = spans[i]
                    val start = text.getSpanStart(span)
                    val end = text.getSpanEnd(span)
                    val link = span.url
                    text.removeSpan(span)
                    // With exclusive-exclusive, text inserted at either edge does not join the
                    // link.
                    text.setSpan(UrlClickSpan(link), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                return text
            }

        }
        return source
    }

    override fun onFocusChanged(
        view: View,
        sourceText: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {

    }
}
