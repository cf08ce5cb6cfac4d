/*
 * On each call, looks up the SDK instance by the drawer's current config key and returns that
 * instance's app data provider.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.provider.AppDataHolder

internal class AppDataProviderGetter(private val holder: DrawerFragment) : () -> AppDataHolder { override fun invoke(): AppDataHolder = ZPlatformSDK.getInstance(holder.sdkConfigKey.value).getAppDataProvider() }
