package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Checks if drawer navigation flag is set in childFragment.arguments.
 */
internal class DrawerNavigationFlagLambda(private val childFragment: DrawerFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        // False when arguments is null or the key is absent.
        return childFragment.arguments?.getBoolean("Z_PLATFORM_IS_DRAWER_NAVIGATION_SCREEN") ?: false
    }
}
