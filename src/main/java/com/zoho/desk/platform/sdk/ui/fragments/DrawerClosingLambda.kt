package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Calls setDrawerLocked(false) on the fragment; the received value is not used.
 */
internal class DrawerClosingLambda(private val fragment: BaseScreenFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Always passes false, so this lambda can only unlock the drawer.
        fragment.setDrawerLocked(false)
    }
}
