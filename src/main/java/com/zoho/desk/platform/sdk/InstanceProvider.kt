/*
 * Returns the SDK instance registered for the activity's app id, creating one if none exists.
 */
package com.zoho.desk.platform.sdk

class InstanceProvider(private val activity: ZPlatformBaseActivity) : () -> ZPlatformSDK {
    override fun invoke(): ZPlatformSDK {
        return ZPlatformSDK.getInstance(activity.provideAppId())
    }
}
