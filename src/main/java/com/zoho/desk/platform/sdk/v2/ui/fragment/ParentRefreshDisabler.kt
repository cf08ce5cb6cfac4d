/*
 * Turns off the back-press callback of a parent DrawerFragment, if there is one, then calls
 * setDrawerLocked(false) on this fragment either way.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.ui.fragments.DrawerFragment

internal class ParentRefreshDisabler(private val fragment: PlatformScreenFragment) : () -> Unit {
    override fun invoke() {
        (fragment.parentFragment as? DrawerFragment)?.backPressedCallback?.isEnabled = false
        fragment.setDrawerLocked(false)
    }
}
