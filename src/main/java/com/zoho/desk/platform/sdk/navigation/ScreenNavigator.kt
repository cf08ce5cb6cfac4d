/*
 * Turns screen definitions from the app data provider into fragments and places them in a
 * FragmentManager container. Actions resolve to a navigation or a native action, and navigations
 * resolve to a destination screen uid. showScreen builds the fragment through createScreenFragment
 * and commits an add or replace transaction. Each created fragment gets a fresh random uid, its
 * binder is stored under that uid in the shared binder cache, and the uid, screen uid and app id
 * go into the fragment arguments. The companion's popToScreen walks the parent stack and, when the
 * screen is not there, the child stacks of drawer-bearing fragments, marking fragments as
 * initialized before popping.
 */
package com.zoho.desk.platform.sdk.navigation

import com.zoho.desk.platform.sdk.ui.util.getChildZPlatformFragments
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.zoho.desk.platform.binder.core.ZPScreen
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation.ZPTransitionType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ActivityResultLauncherHolder
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.provider.ScreenRUidMatcher
import com.zoho.desk.platform.sdk.ui.fragments.AlertDialogFragment
import com.zoho.desk.platform.sdk.ui.fragments.BottomSheetFragment
import com.zoho.desk.platform.sdk.ui.fragments.DrawerFragment
import com.zoho.desk.platform.sdk.ui.fragments.EditListFragment
import com.zoho.desk.platform.sdk.ui.fragments.ScreenFragment
import com.zoho.desk.platform.sdk.ui.fragments.ScreenFragment2
import com.zoho.desk.platform.sdk.ui.util.emptyToNull
import com.zoho.desk.platform.sdk.util.PlatformUtils.findFirstMatch
import com.zoho.desk.platform.sdk.util.PlatformUtils
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment
import com.zoho.desk.platform.sdk.view.R
import java.util.UUID

/**
 * There is one navigator per app id. dataProvider is read once at construction from the SDK
 * instance for that id, so every method shares its screens, navigations, binder cache and fallback
 * container id.
 */
class ScreenNavigator(val appId: String) {
    val dataProvider = ZPlatformSDK.getInstance(appId).getAppDataProvider()
    /**
     * The NativeActionNavigator is built only on first native action, so a navigator that only
     * pushes screens never creates one.
     */
    internal val nativeActionHandler = lazy {
        NativeActionNavigator(appId)
    }

    /**
     * To find the fragment of screen with screen id
     */
    fun findScreenFragment(screenId: String, passData: Bundle?): DrawerFragment? {
        // Returns null when the app data has no screens map or no entry for screenId. Otherwise
        // the fragment is created as a child fragment, with animation off and not as a drawer
        // navigation screen. It can still be null if findScreen finds nothing or the screen type
        // has no fragment.
        val screens = dataProvider.appData.screens
        return if (screens?.get(screenId) != null) {
            dataProvider.findScreen(screenId)?.let { createScreenFragment(it, passData, true,
                isDrawerNavigationScreen = false, isAnimated = false
            )}
        } else {
            null
        }
    }

    /**
     * Used to navigate to the screen with the given rUid,
     * the first screen in screens loaded will be pushed if there is no screen found from rUID
     */
    fun pushScreen(rUid: String?, bundle: Bundle?) {
        val screens = dataProvider.appData.screens
        // When no screen matches, the first value of the screens map in its iteration order is
        // used instead.
        var screen = screens?.let {
            it.findFirstMatch(ScreenRUidMatcher(rUid)) }
        if (screen == null) {
            screen = screens?.values?.iterator()?.next()
        }

        if (screen != null) {
            val fragmentManager = dataProvider.getFragmentManager()
            // The cached version is used as the container view id. When it is null, only a debug
            // log is written, and showScreen then returns without showing anything because it
            // needs a container id.
            if (dataProvider.cachedVersion == null) {
                PlatformUtils.logDebug(dataProvider.appId, "ContainerViewId should be provided")
            }
            // The screen's rUid is used as both the back stack name and the fragment tag, which
            // lets popToScreen find it by that id later. isAdd false makes this a replace, and
            // isSingleDrawerChild is passed as true, which turns animation off for this push.
            showScreen(screen, fragmentManager, dataProvider.cachedVersion, bundle, false,
                screen.rUid, false, true, false, false, ZPlatformUIProto.ZPNavigation.ZPTransitionType.push)
        }
    }

    /**
     * To create fragment for the screen with the specified screen
     */
    fun createScreenFragment(zPScreen: ZPlatformUIProto.ZPScreen, passData: Bundle?,
                             isChildFragment: Boolean,
                             isDrawerNavigationScreen: Boolean, isAnimated: Boolean): DrawerFragment? {
        // A new random uid on every call means the bindings lookup below misses, so a fresh binder
        // is prepared each time and stored under this uid. The uid is also handed to the fragment
        // in its arguments.
        val fragmentUid = UUID.randomUUID().toString()
        val binderCache = dataProvider.binderCache
        val bindings = binderCache.bindings
        var zpScreenBinder: ZPBaseBinder? = bindings[fragmentUid]
        if (zpScreenBinder == null) {
            zpScreenBinder = binderCache.prepareBinder(zPScreen, passData)
            bindings[fragmentUid] = zpScreenBinder
        }

        // The binder type decides the fragment family. ZPScreen binders get PlatformScreenFragment
        // whatever the screen type. Other binders pick by screenType: list and chat share
        // ScreenFragment, detail and reply share ScreenFragment2, and any other type yields null.
        val fragment: DrawerFragment? = if (zpScreenBinder is ZPScreen) {
            PlatformScreenFragment()
        } else {
            when (zPScreen.screenType) {
                ZPlatformUIProtoConstants.ZPScreenType.list -> ScreenFragment()
                ZPlatformUIProtoConstants.ZPScreenType.chat -> ScreenFragment()
                ZPlatformUIProtoConstants.ZPScreenType.editList -> EditListFragment()
                ZPlatformUIProtoConstants.ZPScreenType.detail -> ScreenFragment2()
                ZPlatformUIProtoConstants.ZPScreenType.reply -> ScreenFragment2()
                ZPlatformUIProtoConstants.ZPScreenType.actionSheet -> BottomSheetFragment()
                ZPlatformUIProtoConstants.ZPScreenType.alert -> AlertDialogFragment()
                else -> null
            }
        }

        // Arguments are built even when fragment is null, in which case they are dropped and null
        // is returned. A null passData is stored as a null bundle.
        val arguments = Bundle()
        arguments.putString("Z_PLATFORM_FRAGMENT_UID", fragmentUid)
        arguments.putString("Z_PLATFORM_SCREEN_UID", zPScreen.uid)
        arguments.putString("Z_PLATFORM_APP_ID", appId)
        arguments.putBundle("Z_PLATFORM_ARGUMENTS", passData)
        // Both branches store the child and drawer flags, but only non-ZPScreen fragments also
        // receive the animation flag. So isAnimated never reaches a PlatformScreenFragment through
        // its arguments.
        if(zpScreenBinder is ZPScreen) {
            arguments.putBoolean("Z_PLATFORM_IS_CHILD_FRAGMENT", isChildFragment)
            arguments.putBoolean("Z_PLATFORM_IS_DRAWER_NAVIGATION_SCREEN", isDrawerNavigationScreen)
        } else {
            arguments.putBoolean("Z_PLATFORM_IS_ANIMATED", isAnimated)
            arguments.putBoolean("Z_PLATFORM_IS_CHILD_FRAGMENT", isChildFragment)
            arguments.putBoolean("Z_PLATFORM_IS_DRAWER_NAVIGATION_SCREEN", isDrawerNavigationScreen)
        }
        fragment?.arguments = arguments
        return fragment
    }

    /**
     * Get the screen navigations based on the given navigationIds in action
     * And find the required navigation based on the navigationKey in navigationData
     * Pass the bundle together with the action result bundle to the destination screen
     * and push that screen to the given container id
     * If there is no navigation in the action navigations then perform nativeAction from given action
     */
    fun navigateToAction(
        action: ZPAction,
        passData: () -> Bundle?,
        launcherHolder: ActivityResultLauncherHolder?,
        onFragmentResult: (String, Bundle?) -> Unit,
        navigationData: ZPlatformNavigationData,
        context: Context,
        containerViewId: Int?,
        fragmentManager: FragmentManager?
    ) {
        // Each navigation id is looked up in the app's navigations map. Ids with no entry, or a
        // null map, contribute nothing, so allNavigations keeps the order of navigationIDsList
        // with the missing ids removed.
        val allNavigations = action.navigationIDsList.flatMap {
            val navIdList = mutableListOf<ZPNavigation>()
                dataProvider.appData.navigations?.get(it)?.let {
                    navIdList.add(it)
                }
            navIdList
        }

        // Whichever branch below acts sets this flag, so the debug log at the end fires only when
        // nothing was handled.
        var isNavigationHandled = false

        // Resolution order is: a navigation whose key equals navigationData.navigationKey, then a
        // native action with that key, then the first navigation in the list. Example: ids
        // resolving to navigations with keys x and y, key z, and no native action z, navigates
        // through the x navigation.
        allNavigations.find { it.navigationKey == navigationData.navigationKey }?.run {
            isNavigationHandled = true
            navigateToNavigation(this, passData,
                navigationData, containerViewId, fragmentManager)
        } ?: run {
            val nativeAction = action
                .nativeActionsList.find { it.nativeActionKey == navigationData.navigationKey }
            if (nativeAction != null) {
                isNavigationHandled = true
                // nativeActionHandler.value creates the NativeActionNavigator on first use. The
                // launcher holder, result callback and navigation data are passed through
                // unchanged.
                nativeActionHandler.value.performNativeAction(
                    context,
                    nativeAction.nativeActionType,
                    launcherHolder,
                    onFragmentResult,
                    navigationData
                )
            } else {
                allNavigations.firstOrNull()?.let {
                    isNavigationHandled = true
                    navigateToNavigation(
                        it,
                        passData,
                        navigationData,
                        containerViewId,
                        fragmentManager
                    )
                }
            }
        }

        // The message includes "with key K " only when navigationKey is non-null.
        if (!isNavigationHandled) {
            PlatformUtils.logDebug(appId,
                ("There is no navigation or native action ".plus(navigationData.navigationKey?.run {
                    "with key $this "
                } ?: "").plus("found in navigationList for the action ").plus(action.actionKey))
            )
        }
    }

    /**
     * Navigate to the given destination by finding the screen with destination id and push it to
     * container by checking the navigation configuration
     */
    fun navigateToNavigation(
        zpNavigation: ZPNavigation, passData: () -> Bundle?,
        navigationData: ZPlatformNavigationData,
        containerViewId: Int?,
        fragmentManager: FragmentManager?
    ) {
        // When destinationId is null, nothing happens.
        zpNavigation.destinationId?.let { destinationId ->
            val arguments = passData() ?: Bundle()
            // Caller data from passData() is taken first, and navigationData.passData is merged
            // over it, so a key present in both ends up with navigationData's value.
            navigationData.passData?.let {
                arguments.putAll(it)
            }
            // Only navigations configured as inside a drawer use the caller's fragment manager and
            // container id. Others get null for both, so showScreen falls back to the data
            // provider's fragment manager and the cached container id.
            val isAdd = zpNavigation.configuration.isInsideDrawer
            // When the resulting name is null, showScreen neither tags the fragment nor adds the
            // transaction to the back stack.
            val backStackName = zpNavigation.configuration.addToBackStack.emptyToNull()
            val tempFM = if (isAdd) fragmentManager else null
            var targetContainerId = if (isAdd) containerViewId else null
            // This fallback is also reached when the navigation is inside a drawer but the caller
            // passed no container id.
            if (targetContainerId == null) {
                if (dataProvider.cachedVersion == null) {
                    PlatformUtils.logDebug(
                        dataProvider.appId,
                        "ContainerViewId should be provided"
                    )
                }
                targetContainerId = dataProvider.cachedVersion
            }
            // This is true only when the drawer's fragment manager holds exactly one fragment. It
            // is passed as isSingleDrawerChild, which disables the fade animation.
            val checkNewDrawer =
                isAdd && tempFM != null && tempFM.fragments.size == 1
            // isAdd is forwarded here as isInsideDrawer, which becomes the fragment's
            // child-fragment flag. The isAdd that decides add versus replace comes from
            // navigationData inside showScreenByUid.
            showScreenByUid(
                destinationId,
                arguments,
                tempFM,
                targetContainerId,
                navigationData,
                backStackName,
                isAdd,
                checkNewDrawer,
                transitionType = zpNavigation.transitionType
            )
        }
    }

    /**
     * Looks up the screen by uid and forwards it to showScreen, taking isAdd and isPassOn from
     * navigationData. An unknown uid is ignored without logging. The default navigationData is
     * built fresh on each call.
     */
    fun showScreenByUid(
        screenUId: String, passData: Bundle?,
        fragmentManager: FragmentManager?,
        containerViewId: Int?,
        navigationData: ZPlatformNavigationData = ZPlatformNavigationData.invoke().build(),
        backStackName: String? = null,
        isInsideDrawer: Boolean = false,
        isSingleDrawerChild: Boolean = false,
        isDrawerNavigation: Boolean = false,
        transitionType: ZPTransitionType = ZPlatformUIProto.ZPNavigation.ZPTransitionType.push
    ) {
        dataProvider.findScreen(screenUId)?.let { screen ->
            showScreen(screen, fragmentManager, containerViewId, passData, navigationData.isAdd,
                backStackName, isInsideDrawer,
                isSingleDrawerChild, isDrawerNavigation,
                navigationData.isPassOn, transitionType
            )
        }
    }

    /**
     * Used to push the fragment with the screen model to the given container id and fragment manager
     */
    fun showScreen(
        screen: ZPlatformUIProto.ZPScreen,
        fragmentManager: FragmentManager?,
        containerViewId: Int?, passData: Bundle?, isAdd: Boolean,
        backStackName: String?, isInsideDrawer: Boolean, isSingleDrawerChild: Boolean,
        isDrawerNavigation: Boolean, isPassOn: Boolean, transitionType: ZPTransitionType) {
        // Without a container id nothing is created or committed; this is how a null cached
        // version ends a push.
        if(containerViewId == null) {
            return
        }

        // Animation is on only for a screen that is not passed on, not an action sheet or alert,
        // not a single drawer child, and whose passData does not flag a drawer navigation screen;
        // a missing flag reads as false. Example: a detail screen reached by navigateToNavigation
        // outside a drawer, with isPassOn false, is animated.
        val isAnimated = !isPassOn && screen.screenType != ZPlatformUIProtoConstants.ZPScreenType.actionSheet
                && screen.screenType != ZPlatformUIProtoConstants.ZPScreenType.alert && !isSingleDrawerChild
                && (passData == null || !passData.getBoolean("Z_PLATFORM_IS_DRAWER_NAVIGATION_SCREEN"))
        val fragment = createScreenFragment(screen,
            passData, isInsideDrawer,
            isDrawerNavigation,
            isAnimated
        ) ?: return
        // The supplied manager is preferred. If both it and the provider's manager are null, the
        // fragment is created but never committed.
        val fm = fragmentManager ?: dataProvider.getFragmentManager() ?: return
        val ft = fm.beginTransaction()
        // Alerts are added with container id 0, so they are placed in no view container. They
        // ignore both the passed container id and the animation.
        if (screen.screenType == ZPlatformUIProtoConstants.ZPScreenType.alert) {
            ft.add(0, fragment, backStackName)
        } else {
            if (isAnimated) {
                ft.setCustomAnimations(R.animator.z_platform_fade_in,
                    0, 0, R.animator.z_platform_fade_out)
            }
            // A PlatformScreenFragment replaces unless the transition is present or the screen is
            // an action sheet. Other fragments replace unless isAdd is set or the screen is an
            // action sheet. Action sheets are therefore always added on top.
            val shouldReplace = if (fragment is PlatformScreenFragment)
                transitionType != ZPlatformUIProto.ZPNavigation.ZPTransitionType.present
                        && screen.screenType != ZPlatformUIProtoConstants.ZPScreenType.actionSheet
            else
                !isAdd && screen.screenType != ZPlatformUIProtoConstants.ZPScreenType.actionSheet

            if (shouldReplace) {
                ft.replace(containerViewId, fragment, backStackName)
            } else {
                ft.add(containerViewId, fragment, backStackName)
            }
        }
        // The back stack name is also the fragment tag, which popToScreen matches against screen
        // ids.
        backStackName?.let {
            ft.addToBackStack(it)
        }
        // commit is asynchronous, so the fragment is not yet attached when this method returns.
        ft.commit()
    }

    companion object {

        /**
         * Pops back to the screen with the given id, searching the child stacks of drawer screens
         * when the screen is not in the parent stack
         */
        fun popToScreen(parentFragmentManager: FragmentManager, screenId: String, onBackPressed: () -> Unit) {
            // Only DrawerFragments in the parent manager are considered, and untagged fragments
            // can never match screenId.
            val fragments = parentFragmentManager.fragments.filterIsInstance<DrawerFragment>()
            val fragmentsTagList = fragments.mapNotNull { it.tag }
            val isMainScreenPresentInThisStack = fragmentsTagList.contains(screenId)
            if (isMainScreenPresentInThisStack) {
                // Counts fragments from the top down to and including the target, marking each as
                // initialized before the pop. Example: tags A, B, C with screenId B give
                // poppedCount 2.
                var poppedCount = 0
                for (index in fragments.lastIndex downTo 0) {
                    val fragment = fragments[index]
                    fragment.isInitialized = true
                    poppedCount++
                    if (fragment.tag == screenId) {
                        break
                    }
                }
                // Pops the entry named screenId and everything above it. The pop is scheduled, not
                // run immediately.
                parentFragmentManager.popBackStack(screenId, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                // backStackEntryCount is read before the scheduled pop runs. When it equals
                // poppedCount, onBackPressed is invoked as well.
                if(parentFragmentManager.backStackEntryCount == poppedCount) {
                    onBackPressed.invoke()
                }
            } else {
                // When the screen is not in the parent stack, only fragments whose layout state
                // has a drawer are searched.
                val fragmentsWithDrawer = fragments.filter { fragment ->
                    val state = fragment.layoutConfig.value
                    state.hasDrawer
                }
                if(fragmentsWithDrawer.isNotEmpty()) {
                    fragmentsWithDrawer.forEach {
                        // Drawers with an empty child stack, or without the target tag among their
                        // children, are skipped. The first drawer that has the target runs the
                        // logic below, and the method then returns without visiting the rest.
                        val screensInDrawerStack = it.childFragmentManager.getChildZPlatformFragments()
                        if(screensInDrawerStack.isEmpty()) {
                            return@forEach
                        }

                        val isScreenPresent = screensInDrawerStack.find { screen -> screen.tag == screenId } != null
                        if(!isScreenPresent) {
                            return@forEach
                        }

                        // Scans drawer fragments from last to first. A drawer whose child stack
                        // lacks the screen has its top child popped immediately before the scan
                        // moves on.
                        for (j in fragmentsWithDrawer.lastIndex.downTo(0)) {
                            val childFragment = fragmentsWithDrawer[j]
                            val childFragments =
                                childFragment.childFragmentManager.fragments
                                    .filterIsInstance<DrawerFragment>()
                            if (childFragments.map { child -> child.tag }.contains(screenId)) {
                                childFragment.isInitialized = true
                                var shouldAddFragment = false

                                // Walks the child stack from the top, decrementing
                                // childBackStackCount once per fragment down to and including the
                                // target. shouldAddFragment is true only when the target sits at
                                // index 1, e.g. children X, S, Y with screenId S.
                                for (k in childFragments.lastIndex.downTo(0)) {
                                    val dFragment = childFragments[k]
                                    dFragment.isInitialized = true
                                    childFragment.childBackStackCount--
                                    if (dFragment.tag == screenId) {
                                        shouldAddFragment = k == 1
                                        break
                                    }
                                }

                                // Every fragment from the drawer's position to the top of the
                                // parent list is marked initialized. Unless shouldAddFragment is
                                // set, the drawer's parentBackStackCount drops by one per step
                                // while it stays positive.
                                val parentIndex = fragments.indexOf(childFragment)

                                for (parent in parentIndex..fragments.lastIndex) {
                                    fragments[parent].isInitialized = true
                                    if(shouldAddFragment.not() && childFragment.parentBackStackCount > 0) {
                                        childFragment.parentBackStackCount--
                                    }
                                }

                                // In the second-child case the drawer entry itself is popped too.
                                // But if the last non-main fragment whose screen rUid equals the
                                // drawer's tag is at index 0, the activity is finished instead and
                                // nothing is popped.
                                if (shouldAddFragment) {
                                    val drawerTag = childFragment.tag
                                    val backStackFragments = parentFragmentManager.getChildZPlatformFragments()
                                        .filter { fragment -> !fragment.isMainFragment }
                                    val isDrawerFragmentVisible = backStackFragments.indexOfLast { fragment ->
                                        fragment.layoutConfig.value.screen.rUid == drawerTag
                                    } == 0

                                    if (isDrawerFragmentVisible) {
                                        childFragment.activity?.finish()
                                        return
                                    }
                                }

                                // The child pop removes the target and everything above it. The
                                // parent pop to the drawer's tag is inclusive only in the
                                // second-child case; otherwise it keeps the drawer and removes
                                // only the entries above it.
                                childFragment.childFragmentManager.popBackStack(
                                    screenId, FragmentManager.POP_BACK_STACK_INCLUSIVE
                                )
                                parentFragmentManager.popBackStack(
                                    childFragment.tag,
                                    if (shouldAddFragment) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
                                )
                                return
                            }

                            childFragment.childFragmentManager.popBackStackImmediate()
                        }
                        return
                    }
                }
            }
        }
    }

}
