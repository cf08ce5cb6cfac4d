/*
 * Builds the drawer screen's layout config from the screen UID stored in the fragment arguments.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.provider.ScreenLayoutConfig

class LayoutDataProvider(private val fragment: DrawerFragment) : () -> ScreenLayoutConfig {

    override fun invoke(): ScreenLayoutConfig {
        // Both a missing UID argument and a UID the provider cannot find end in the exception
        // below.
        return fragment.arguments?.getString("Z_PLATFORM_SCREEN_UID")?.let {
            fragment.providerHolder.value.findScreen(it)?.let { layoutData ->
                ScreenLayoutConfig(layoutData)
            }
        } ?: throw Exception("ZPlatformLayoutData should be cached via ZPlatformUIManager")
    }
}
