/*
 * Registers global layout callbacks that return a handle for removing them later, and replaces one
 * view with another at the same slot in its parent.
 */
package com.zoho.desk.platform.sdk.ui.util

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

internal fun addGlobalLayoutCallback(viewTreeObserver: ViewTreeObserver, callback: () -> Unit): ObserverHandle {
    val listener = ViewTreeObserver.OnGlobalLayoutListener { callback() }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    return ObserverHandle(viewTreeObserver, listener)
}

internal fun swapViews(currentView: View, newView: View) {
    // A current view without a ViewGroup parent makes the swap a no-op.
    val parent = currentView.parent as? ViewGroup ?: return
    // The index is read before removal, so the new view takes the old slot; a view at index 2 is
    // replaced at index 2.
    val index = parent.indexOfChild(currentView)
    (currentView.parent as? ViewGroup)?.removeView(currentView)
    (newView.parent as? ViewGroup)?.removeView(newView)
    newView.setPaddingRelative(
        currentView.paddingStart,
        currentView.paddingTop,
        currentView.paddingEnd,
        currentView.paddingBottom
    )
    parent.addView(newView, index)
}
