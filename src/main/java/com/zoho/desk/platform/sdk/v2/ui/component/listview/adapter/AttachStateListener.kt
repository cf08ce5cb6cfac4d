/*
 * Defers ListItemViewManager.populateViews until the view attaches to a window, then unregisters
 * itself so that it runs once.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter

import android.view.View

class AttachStateListener(
    val view: View,
    val manager: ListItemViewManager
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        manager.populateViews()
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
