package com.zoho.desk.platform.sdk.v2.ui.fragment

import android.os.Bundle

/**
 * Provides a copy of the platform arguments bundle nested in the
 * fragment's arguments, or an empty bundle when there is none.
 */
internal class ArgumentsBundleProvider(
    private val fragment: PlatformScreenFragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        // A new Bundle is returned on each call; putAll copies entries shallowly, so nested values
        // stay shared with the arguments.
        val copy = Bundle()
        val bundle =
            fragment.arguments?.getBundle("Z_PLATFORM_ARGUMENTS")
        if (bundle != null) {
            copy.putAll(bundle)
        }
        return copy
    }
}
