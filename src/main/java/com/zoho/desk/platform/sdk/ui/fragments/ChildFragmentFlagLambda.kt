/*
 * Reads a Boolean flag from a fragment's arguments each time it is called.
 */
package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Computes the Z_PLATFORM_IS_CHILD_FRAGMENT flag from childFragment.arguments.
 */
internal class ChildFragmentFlagLambda(private val childFragment: DrawerFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        // Null arguments give false, and Bundle.getBoolean also returns false when the key is
        // absent.
        return childFragment.arguments?.getBoolean("Z_PLATFORM_IS_CHILD_FRAGMENT") ?: false
    }
}
