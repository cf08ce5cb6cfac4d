/*
 * Supplies, on each call, the shared configuration for the activity's app id, creating an empty
 * one on first request.
 */
package com.zoho.desk.platform.sdk

class ConfigurationProvider(private val activity: ZPlatformBaseActivity) : () -> ZPlatformConfiguration {
    override fun invoke(): ZPlatformConfiguration {
        return ZPlatformSDK.getConfiguration(activity.provideAppId())
    }
}
