/*
 * Adapts a ZPlatformBaseActivity to ZPlatformDataProvider by forwarding each call to the provider
 * the activity returns from provideDataProvider. Only UI-data preparation adds work. After a
 * successful load, it hands the activity's fragment manager and container id to the activity's SDK
 * instance. It then inflates the screen named in the launch intent, once per activity.
 */
package com.zoho.desk.platform.sdk

import android.graphics.Typeface
import android.os.Bundle

import com.zoho.desk.platform.binder.core.data.ZPlatformThemeColorPalette
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.navigation.ZPlatformOnActionListener
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.util.ZPUIData

class ActivityDataProvider(private val activity: ZPlatformBaseActivity) : ZPlatformDataProvider {

    override fun prepareActionListener(): ZPlatformOnActionListener {
        return activity.provideDataProvider().prepareActionListener()
    }

    override fun prepareFont(fontWeight: ZPlatformUIProtoConstants.ZPFontWeightType): Typeface? {
        return activity.provideDataProvider().prepareFont(fontWeight)
    }

    override fun prepareThemeColorPalette(isDark: Boolean): ZPlatformThemeColorPalette? {
        return activity.provideDataProvider().prepareThemeColorPalette(isDark)
    }

    override fun prepareUIData(onSuccess: (ZPUIData) -> Unit, onFail: () -> Unit) {
        // The caller's onSuccess runs first, and the fragment manager and container id reach the
        // SDK only after it. onFail is passed through unwrapped, so a failure skips both the
        // assignment and the launch.
        activity.provideDataProvider().prepareUIData(
            onSuccess = {
                onSuccess.invoke(it)
                activity.zPlatformSDK.fragmentManager = activity.provideFragmentManagerForZPlatformSDK()
                activity.zPlatformSDK.containerViewId = activity.provideContainerViewId()
                if (activity.needToCallLaunchScreen) {
                    // Cleared before inflating so that a later successful load cannot inflate the
                    // launch screen a second time.
                    activity.needToCallLaunchScreen = false
                    activity.inflatePlatformScreen(
                        activity.intent.getStringExtra("Z_PLATFORM_SCREEN_R_UID"),
                        activity.intent.getBundleExtra("Z_PLATFORM_ARGUMENTS")
                    )
                }
            }, onFail
        )
    }

    override fun prepareBinder(
        screenRId: String,
        screenType: ZPlatformUIProtoConstants.ZPScreenType,
        module: String,
        bundle: Bundle?
    ): ZPBaseBinder? {
        return activity.provideDataProvider().prepareBinder(screenRId, screenType, module, bundle)
    }
}
