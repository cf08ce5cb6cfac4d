package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.ZPlatformSDK

/**
 * Looks up the SDK instance by this fragment's config key on every call.
 */
internal class AppDataProviderGetter(private val fragment: PlatformFragment) : () -> Any? {
    override fun invoke(): Any? {
        return ZPlatformSDK.getInstance(fragment.configKey.value).getAppDataProvider()
    }
}
