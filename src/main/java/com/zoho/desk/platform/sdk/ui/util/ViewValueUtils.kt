package com.zoho.desk.platform.sdk.ui.util

import android.graphics.Color
import android.view.View
import android.view.accessibility.AccessibilityEvent

// A proto number left at its default 0 is unset: callers skip it.
internal fun Number.toNumber(): Number? = takeIf { it.toDouble() != 0.0 }

// Null when the text is not a colour Color.parseColor understands.
internal fun String.parseColor(): Int? = try {
    Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    null
} catch (e: IndexOutOfBoundsException) {
    null
}

// Focuses the view and announces the focus, so the focused view is also the one accessibility shows.
internal fun View.requestFocusVisible() {
    if (requestFocus()) sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
}

// While blocked, touches that reach the view are consumed.
internal fun View.setTouchBlocked(blocked: Boolean) {
    setOnTouchListener(if (blocked) View.OnTouchListener { _, _ -> true } else null)
}
