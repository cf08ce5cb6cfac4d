/*
 * Reads the drawer fragment's app id from its arguments on each call, and throws when it is
 * absent.
 */
package com.zoho.desk.platform.sdk.ui.fragments

public class AppIdProvider(public val fragment: DrawerFragment) : () -> String {

    override fun invoke(): String {
        return fragment.arguments?.getString("Z_PLATFORM_APP_ID")
            ?: throw Exception("ZPlatformLayoutData should be cached via ZPlatformUIManager")
    }
}
