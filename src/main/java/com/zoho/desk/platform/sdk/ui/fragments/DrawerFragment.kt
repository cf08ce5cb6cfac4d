package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.provider.ScreenLayoutConfig
import com.zoho.desk.platform.sdk.ui.util.getTopZPlatformFragment

/**
 * Base of the classic and v2 screen fragments: arguments read lazily, the drawer and the back
 * handling shared by both.
 */
abstract class DrawerFragment : Fragment(), FragmentManager.OnBackStackChangedListener {

    val sdkConfigKey: Lazy<String> = lazy(AppIdProvider(this))

    val appId: String
        get() = sdkConfigKey.value

    val providerHolder: Lazy<AppDataHolder> = lazy(AppDataProviderGetter(this))

    val appDataProvider: AppDataHolder
        get() = providerHolder.value

    val layoutConfig: Lazy<ScreenLayoutConfig> = lazy(LayoutDataProvider(this))

    val fragmentUid: Lazy<String> = lazy(FragmentUidProvider(this))

    val isChildFragment: Lazy<Boolean> = lazy(ChildFragmentFlagLambda(this))

    val isDrawerNavigationScreen: Lazy<Boolean> = lazy(DrawerNavigationFlagLambda(this))

    val isMainFragment: Boolean
        get() = !isChildFragment.value

    var isInitialized = false

    var currentBackStackEntry = 0

    var childCurrentBackStackEntry = 0

    var parentBackStackCount = 0

    var childBackStackCount = 0

    var drawerLayout: DrawerLayout? = null

    val backPressedCallback = BackPressCallback(this)

    open fun setDrawerLocked(isBack: Boolean) {
        drawerLayout?.setDrawerLockMode(
            if (isBack) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }

    fun closeDrawerIfOpen(): Boolean {
        val drawer = drawerLayout ?: return false
        val gravity = layoutConfig.value.drawerGravity
        if (!drawer.isDrawerOpen(gravity)) {
            return false
        }
        drawer.closeDrawer(gravity)
        return true
    }

    abstract fun observeItems(perform: (patternId: String?, dataBundle: Bundle?) -> Unit)

    open fun onResumeFromBackStack() {}

    open fun updateOnPopBack() {}

    /** The screens remove this listener in onDestroy. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentBackStackCount = parentFragmentManager.backStackEntryCount
        parentFragmentManager.addOnBackStackChangedListener(this)
    }

    /**
     * Entries above this screen were popped and it is the top one again: it is told it resumed, once the pop has run
     * (a binder may restart the screen, which the fragment manager refuses while it executes the pop).
     */
    override fun onBackStackChanged() {
        val count = parentFragmentManager.backStackEntryCount
        if (count < parentBackStackCount && parentFragmentManager.getTopZPlatformFragment() == this) {
            Handler(Looper.getMainLooper()).post {
                if (isAdded) {
                    onResumeFromBackStack()
                    updateOnPopBack()
                }
            }
        }
        parentBackStackCount = count
    }
}
