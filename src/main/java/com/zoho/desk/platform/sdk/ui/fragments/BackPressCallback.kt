/*
 * Handles back presses for a drawer fragment. It closes an open drawer first, and otherwise pops
 * the drawer's child back stack. Once that stack is empty, or another platform fragment is on top,
 * the callback disables itself and sets the drawer lock to match.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import androidx.activity.OnBackPressedCallback
import com.zoho.desk.platform.sdk.ui.util.getTopZPlatformFragment

class BackPressCallback(private val fragment: DrawerFragment) : OnBackPressedCallback(false) {

    override fun handleOnBackPressed() {
        val fm = fragment.parentFragmentManager
        // With no platform fragment on the parent stack, the press is consumed and the callback
        // stays enabled.
        val topFragment = fm.getTopZPlatformFragment() ?: return

        // Only the fragment on top of the parent stack handles the back press itself
        if (!topFragment.equals(fragment)) {
            isEnabled = false
            fragment.setDrawerLocked(true)
            return
        }

        if (fragment.closeDrawerIfOpen()) {
            return
        }

        val childFm = fragment.childFragmentManager

        if (childFm.backStackEntryCount <= 0) {
            isEnabled = false
            fragment.setDrawerLocked(false)
            return
        }

        // When a top child fragment exists, the pop waits until observeItems reports a non-null
        // item. With no such fragment, the pop happens at once.
        childFm.getTopZPlatformFragment()?.observeItems { it, _ ->
            if (it != null) {
                childFm.popBackStackImmediate()
                val count = childFm.backStackEntryCount
                if (count >= 1) {
                    fragment.setDrawerLocked(true)
                } else {
                    isEnabled = false
                    fragment.setDrawerLocked(false)
                }
            }
        } ?: run {
            childFm.popBackStackImmediate()
            val count = childFm.backStackEntryCount
            if (count < 1) {
                isEnabled = false
                fragment.setDrawerLocked(false)
            }
        }
    }
}
