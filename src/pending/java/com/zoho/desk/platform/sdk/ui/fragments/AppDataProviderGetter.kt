package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ZPlatformSDK

/**
 * Looks up the SDK instance by the drawer's config key on every call.
 */
private class AppDataProviderGetter(private val holder: DrawerFragment) : () -> Any? { override fun invoke(): Any? = ZPlatformSDK.getInstance(holder.sdkConfigKey.value).appDataProvider }
