/*
 * On each call, looks up the SDK instance for the fragment's current config key and returns its
 * app data holder.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.provider.AppDataHolder

internal class AppDataProviderGetter(private val fragment: PlatformFragment) : () -> AppDataHolder {
    override fun invoke(): AppDataHolder {
        return ZPlatformSDK.getInstance(fragment.configKey.value).getAppDataProvider()
    }
}
