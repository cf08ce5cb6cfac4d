package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.util.ViewUtils

/**
 * Computes the Z_PLATFORM_IS_CHILD_FRAGMENT flag from childFragment.arguments.
 */
internal class ChildFragmentFlagLambda(private val childFragment: DrawerFragment) : () -> Int {
    override fun invoke(): Int {
        // A missing key reads as false; toFlag gets null only when arguments itself is null.
        return ViewUtils.toFlag(childFragment.arguments?.getBoolean("Z_PLATFORM_IS_CHILD_FRAGMENT"))
    }
}
