/*
 * Returns the UID stored in the fragment's arguments, or else a new random UUID on every call.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import java.util.UUID

class FragmentUidProvider(val fragment:DrawerFragment):()->String {
    override fun invoke(): String {
        return fragment.arguments?.getString("Z_PLATFORM_FRAGMENT_UID") ?: UUID.randomUUID().toString()
    }
}
