/*
 * Routes screen requests for one SDK app, choosing the route by whether the holder's cachedVersion
 * (which UiDataInitializer sets from the SDK's containerViewId) is null. When it is null, screens
 * open in a new ZPlatformMainActivity. When it is set, they are pushed through a ScreenNavigator
 * keyed by the SDK's app id. Results go to the DrawerFragment in that container through a
 * FragmentResultSetter. Headless components come back as unattached PlatformFragments whose
 * arguments use the same app id and screen keys as the activity intent.
 */
package com.zoho.desk.platform.sdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.navigation.ScreenNavigator
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.util.PlatformUtils.logDebug
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformFragment
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils

/**
 * Default internal implementation of [ZPScreenManager].
 *
 * Handles screen navigation, fragment management, and headless fragment preparation.
 *
 * @param appDataProvider Provider for app-specific data.
 */
internal class PlatformScreenManager(
    private val sdk: ZPlatformSDK,
    private val appDataProvider: AppDataHolder
) : ZPScreenManager {

    /**
     * Built once per manager from sdk.appId, and its appId is what the activity intent carries.
     */
    private val navigationController = ScreenNavigator(sdk.appId)

    /**
     * Launches a screen, either by pushing to navigation stack or starting activity.
     */
    override fun launchScreen(context: Context, screenUrl: String?, data: Bundle?) {
        // This only logs, and control still reaches the identical check below, which then takes
        // the activity path.
        if (appDataProvider.cachedVersion == null) {
            logDebug(appDataProvider.appId, "ContainerViewId should be provided")
        }
        if (appDataProvider.cachedVersion == null) {
            val intent = Intent(context, ZPlatformMainActivity::class.java)
            data?.let {
                intent.putExtras(it)
            }
            // These are put after putExtras, so they override any same-named entries copied from
            // data.
            intent.putExtra("Z_PLATFORM_SCREEN_R_UID", screenUrl)
            intent.putExtra("Z_PLATFORM_APP_ID", navigationController.appId)
            context.startActivity(intent)
        } else {
            navigationController.pushScreen(screenUrl, data)
        }

    }

    /**
     * Passes a result to the fragment currently shown in the container.
     */
    override fun setResult(resultKey: String?, resultData: Bundle?) {
        val fm = appDataProvider.getFragmentManager()
        if (appDataProvider.cachedVersion == null) {
            logDebug(appDataProvider.appId, "ContainerViewId should be provided")
        }
        // Hands the fragment manager, the container id and a setter bound to this key and bundle
        // to UiUtils.letNonNull.
        UiUtils.letNonNull(
            fm,
            appDataProvider.cachedVersion,
            FragmentResultSetter(resultKey, resultData)
        )
    }

    /**
     * Prepares a headless fragment for a component.
     */
    override fun prepareHeadless(
        screenId: String,
        segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
        itemKey: String?,
        data: Bundle?
    ): PlatformFragment {
        val headlessComponentReference =
            PlatformFragment()
        val args = Bundle()
        args.putString("Z_PLATFORM_APP_ID", sdk.appId)
        args.putString("Z_PLATFORM_SCREEN_R_UID", screenId)
        // The segment type is stored as its enum constant's name string rather than as the enum
        // itself.
        args.putString("Z_PLATFORM_SCREEN_SEGMENT_TYPE", segmentType.name)
        args.putString("Z_PLATFORM_ITEM_KEY", itemKey)
        // The data argument may be null, and putBundle then stores a null entry under this key.
        args.putBundle("Z_PLATFORM_ARGUMENTS", data)
        // The fragment is only configured here and not added to any FragmentManager, so the caller
        // decides where it goes.
        headlessComponentReference.arguments = args
        return headlessComponentReference
    }

}
