/*
 * Drops the screen's pending action, disables the parent drawer's back-press callback if there is
 * one, and unlocks the drawer.
 */
package com.zoho.desk.platform.sdk.ui.fragments

class ClearPendingActionCallback(private val fragment: BaseScreenFragment) : () -> Unit {

    override fun invoke() {
        fragment.pendingAction = null
        (fragment.parentFragment as? DrawerFragment)?.backPressedCallback?.isEnabled = false
        fragment.setDrawerLocked(false)
    }
}
