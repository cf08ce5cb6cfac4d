/*
 * Carries out a navigation action for a screen fragment: it picks a navigation from the app data,
 * applies pop-up, finish and result-key requests unless the transition is backward, and lets the
 * platform action listener handle the action before falling back to the navigation manager.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.registerFragmentResult
import com.zoho.desk.platform.sdk.ui.util.getTopZPlatformFragment
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation.ZPTransitionType
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.provider.ScreenLayoutConfig
import com.zoho.desk.platform.sdk.navigation.ScreenNavigator
import com.zoho.desk.platform.sdk.util.PlatformUtils

internal suspend fun PlatformScreenFragment.handleNavigationAction(pair: Pair<ZPAction, ZPlatformNavigationData>) {
    val action = pair.first
    val navigationData = pair.second
    val appDataProvider = this.appDataProvider
    val navigations = mutableListOf<ZPNavigation>()
    // IDs missing from the map, or a null map, are skipped, so the list may be empty.
    action.navigationIDsList.forEach { navId ->
        appDataProvider.appData.navigations?.get(navId)?.let { navigations.add(it) }
    }
    var navigation: ZPNavigation? =
        navigations.firstOrNull { it.navigationKey == navigationData.navigationKey }
    // Example: with navigations A and B and a key matching neither, B is used; if the key names a
    // native action, navigation stays null.
    if (navigation == null) {
        // Fall back to the last navigation unless the key refers to a native action
        navigation = navigations.lastOrNull()
        val nativeAction =
            action.nativeActionsList?.firstOrNull { it.nativeActionKey == navigationData.navigationKey }
        if (nativeAction != null) {
            navigation = null
        }
    }
    // A null navigation is not backward, so it takes this branch; a backward one only unlocks the
    // drawer.
    if (navigation?.transitionType != ZPTransitionType.backward) {
        navigationData.popUpTo?.let {
            // Once popped, the parent PlatformFragment's pager callback is registered again; other
            // parents are left alone.
            ScreenNavigator.popToScreen(parentFragmentManager, it) {
                val fragment = parentFragment as? PlatformFragment ?: return@popToScreen
                fragment.viewPagerWrapper?.registerOnPageChangeCallback(
                    fragment.viewPagerChangeCallBack
                )
            }
        }

        // A drawer screen is only unlocked, a child is popped if on top or else removed, and other
        // screens pop the navigation manager's fragment manager.
        if (navigationData.isFinish) {
            isFinishRequested = true
            if (isDrawerNavigationScreen.value as Boolean) {
                setDrawerLocked(false)
            } else if (isChildFragment.value as Boolean) {
                if (parentFragmentManager.getTopZPlatformFragment() == this@handleNavigationAction) {
                    parentFragmentManager.popBackStack()
                } else {
                    parentFragmentManager.beginTransaction()
                        .remove(this@handleNavigationAction).commit()
                }
            } else {
                appDataProvider.navigationManager.value.dataProvider?.getFragmentManager()
                    ?.popBackStack()
            }
        }
        navigationData.requestKey?.let {
            registerFragmentResult(this@handleNavigationAction, it)
        }
        // The key falls back to an empty string; a true result skips the navigation manager.
        val actionResult = appDataProvider.platformDataProvider.prepareActionListener()
            .onZPlatformAction(
                (layoutConfig.value as ScreenLayoutConfig).screen.rUid,
                navigationData.navigationKey ?: "", NullValueProvider
            )
        if (!actionResult) {
            // A null cached version only adds a debug log; navigation still runs.
            if (appDataProvider.cachedVersion == null) {
                PlatformUtils.logDebug(appDataProvider.appId, "ContainerViewId should be provided")
            }
            appDataProvider.navigationManager.value.navigateToAction(
                action,
                NullResultLambda,
                navigationHandler,
                FragmentResultBridge(this@handleNavigationAction),
                navigationData,
                requireContext(),
                appDataProvider.cachedVersion,
                appDataProvider.getFragmentManager()
            )
        }
    } else {
        setDrawerLocked(false)
    }
}
