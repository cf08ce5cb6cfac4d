/*
 * A LinearLayout that remembers one EditorWebView, given through setWebView or by adding it with
 * the single-argument addView. It sends accessibility announcements and events to that
 * EditorWebView instead of handling them itself. When no web view is held, each override falls
 * back to the normal LinearLayout behavior.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout

@Suppress("ViewConstructor")
class WebViewContainer(context: Context) : LinearLayout(context) {

    private var webView: EditorWebView? = null

    fun setWebView(webView: EditorWebView?) {
        this.webView = webView
    }

    fun getWebView(): EditorWebView? {
        return webView
    }

    /**
     * Only this single-argument overload records the EditorWebView, and a later EditorWebView
     * child replaces the earlier one.
     */
    override fun addView(child: View?) {
        if (child is EditorWebView) {
            webView = child
        }
        super.addView(child)
    }

    override fun announceForAccessibility(text: CharSequence?) {
        if (webView != null) {
            webView?.announceForAccessibility(text)
        } else {
            super.announceForAccessibility(text)
        }
    }

    override fun sendAccessibilityEvent(eventType: Int) {
        if (webView != null) {
            webView?.sendAccessibilityEvent(eventType)
        } else {
            super.sendAccessibilityEvent(eventType)
        }
    }

    override fun sendAccessibilityEventUnchecked(event: AccessibilityEvent) {
        if (webView != null) {
            webView?.sendAccessibilityEventUnchecked(event)
        } else {
            super.sendAccessibilityEventUnchecked(event)
        }
    }

    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent) {
        if (webView != null) {
            webView?.onPopulateAccessibilityEvent(event)
        } else {
            super.onPopulateAccessibilityEvent(event)
        }
    }

    override fun onRequestSendAccessibilityEvent(
        child: View?,
        event: AccessibilityEvent?
    ): Boolean {
        return if (webView != null) {
            // A focus or accessibility-focus event moves real focus to the web view before the
            // event is forwarded.
            if (event?.eventType == AccessibilityEvent.TYPE_VIEW_FOCUSED || event?.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                webView?.requestFocus()
            }
            // Falls back to the LinearLayout handling if webView became null after the check.
            webView?.onRequestSendAccessibilityEvent(child, event)
                ?: super.onRequestSendAccessibilityEvent(child, event)
        } else {
            super.onRequestSendAccessibilityEvent(child, event)
        }
    }
}
