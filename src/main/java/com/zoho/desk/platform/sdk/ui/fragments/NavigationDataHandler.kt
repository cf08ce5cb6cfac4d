/*
 * Carries out one navigation request for a screen, in this order. It can pop back to a named
 * screen, finish the current screen, and register a result listener. Then it either lets the
 * action listener consume the request or navigates to the pass-on or pending action. Every path
 * that runs to the end, or is consumed by the listener, clears the pending action.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import androidx.fragment.app.commit
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.sdk.navigation.ScreenNavigator
import com.zoho.desk.platform.sdk.ui.util.getTopZPlatformFragment
import com.zoho.desk.platform.sdk.view.R

class NavigationDataHandler(private val fragment: BaseScreenFragment) : (ZPlatformNavigationData) -> Unit {

    override fun invoke(builder: ZPlatformNavigationData) {
        // The parent stack is popped back to the named screen first. ClearPendingActionCallback is
        // passed along so the pop can clear the pending action and unlock the drawer.
        builder.popUpTo?.let { screenId ->
            ScreenNavigator.popToScreen(
                fragment.parentFragmentManager,
                screenId,
                ClearPendingActionCallback(fragment)
            )
        }
        if (builder.isFinish) {
            fragment.isInitialized = true
            // A main fragment and the drawer's own screen are never removed here; they only unlock the drawer.
            if (fragment.isMainFragment || fragment.isDrawerNavigationScreen.value) {
                fragment.setDrawerLocked(false)
            } else {
                if (fragment.isDrawerNavigationScreen.value) {
                    val parentFragmentManager = fragment.parentFragmentManager
                    if (parentFragmentManager.getTopZPlatformFragment() == fragment) {
                        fragment.parentFragmentManager.popBackStackImmediate()
                    } else {
                        parentFragmentManager.commit {
                            remove(fragment)
                        }
                    }
                } else {
                    // This finishes the screen by popping the fragment manager the navigation
                    // provider reports. If that manager is null, nothing is popped.
                    val provider = fragment.providerHolder.value.navigationManager.value
                    provider.dataProvider.getFragmentManager()?.popBackStackImmediate()
                }
            }
        }

        builder.requestKey?.let { key ->
            fragment.registerResultListener(key)
        }

        // A listener that returns true consumes the navigation: the pending action is dropped and
        // no navigation happens.
        fragment.actionListener?.let { listener ->
            if (listener.onZPlatformAction(
                    fragment.zpScreen.rUid,
                    builder.navigationKey.orEmpty(),
                    PassDataProvider(fragment)
                )
            ) {
                fragment.pendingAction = null
                return
            }
        }

        // isPassOn picks the screen's passOnAction over the action stored by
        // SetPendingActionCallback. If the chosen action is null, nothing is navigated.
        val targetAction = if (builder.isPassOn) {
            fragment.zpScreen.passOnAction
        } else {
            fragment.pendingAction
        }

        targetAction?.let { action ->

            val hostFragment = fragment.parentFragment

            // A drawer screen hosts the next fragment in its own child manager, and a main screen
            // uses its parent's manager. Any other screen uses its parent fragment's child
            // manager, which is null when there is no parent fragment.
            val targetFragmentManager = when {
                fragment.hasDrawer -> fragment.childFragmentManager

                fragment.isMainFragment -> fragment.parentFragmentManager

                else -> hostFragment?.childFragmentManager
            }

            val baseProvider = fragment.providerHolder.value.navigationManager.value

            // The wrapper container id is given exactly when the manager above comes from an
            // existing fragment. A screen with no drawer, not main and with no parent gets null
            // for both the id and the manager.
            val layoutId = if (fragment.hasDrawer
                || fragment.isMainFragment
                || hostFragment != null
            ) R.id.z_platform_container_wrapper else null

            baseProvider.navigateToAction(
                action,
                PassDataReference(fragment),
                fragment.launcherHolder,
                FragmentResultHandler(fragment),
                builder,
                fragment.requireContext(),
                layoutId,
                targetFragmentManager
            )
        }

        fragment.pendingAction = null
    }
}
