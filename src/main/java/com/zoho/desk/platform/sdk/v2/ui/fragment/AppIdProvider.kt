/*
 * Reads the app id from the fragment's arguments, and throws when the arguments or that entry are
 * missing.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

internal class AppIdProvider(private val fragment: PlatformFragment) : () -> String {
    override fun invoke(): String {
        return fragment.arguments?.getString("Z_PLATFORM_APP_ID") ?: throw Exception("App Id should be cached via ZPlatformSDK")
    }
}
