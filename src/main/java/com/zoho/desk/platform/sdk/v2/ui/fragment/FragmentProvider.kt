/*
 * Returns the fragment given at construction, unchanged, on every call.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
