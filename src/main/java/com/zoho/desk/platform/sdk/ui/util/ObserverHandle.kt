/*
 * Pairs an observer with its global layout listener so that invoking the handle unregisters that
 * listener.
 */
package com.zoho.desk.platform.sdk.ui.util

import android.view.ViewTreeObserver

internal class ObserverHandle(
    private val observer: ViewTreeObserver,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : () -> Unit {
    override fun invoke() {
        // Removing from a dead observer throws, so removal is skipped once it is no longer alive.
        if (observer?.isAlive == true) {
            observer.removeOnGlobalLayoutListener(listener)
        }
    }
}
