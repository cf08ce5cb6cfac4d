package com.zoho.desk.platform.sdk.ui.classic

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.view.R

/**
 * Builds the root view of a classic list or detail screen: the wrappers that the segments are
 * rendered into, found later by their fixed ids.
 */
object ScreenLayoutFactory {

    fun createScreenLayout(
        fragment: BaseScreenFragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
        zpScreen: ZPScreen,
        savedInstanceState: Bundle?
    ): View {
        val context = container?.context ?: inflater.context
        val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
        val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT
        val root = LinearLayout(context).apply {
            // A stable id lets the views of the screen save their state across recreation.
            id = zpScreen.rUid.hashCode()
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
            isClickable = true
        }
        root.addView(Toolbar(context).apply { id = R.id.z_platform_toolbar }, LinearLayout.LayoutParams(matchParent, wrapContent))
        root.addView(FrameLayout(context).apply { id = R.id.z_platform_top_navigation_wrapper }, LinearLayout.LayoutParams(matchParent, wrapContent))

        val coordinator = CoordinatorLayout(context).apply { id = R.id.z_platform_coordinator_layout }
        root.addView(coordinator, LinearLayout.LayoutParams(matchParent, 0, 1f))
        val appBar = AppBarLayout(context).apply {
            id = R.id.z_platform_appbar_layout
            elevation = 0f
        }
        coordinator.addView(appBar, CoordinatorLayout.LayoutParams(matchParent, wrapContent))
        val collapsingToolbar = CollapsingToolbarLayout(context).apply {
            id = R.id.z_platform_collapsing_toolbar
            isTitleEnabled = false
        }
        appBar.addView(collapsingToolbar, AppBarLayout.LayoutParams(matchParent, wrapContent).apply {
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        })
        collapsingToolbar.addView(FrameLayout(context).apply { id = R.id.z_platform_header_wrapper },
            CollapsingToolbarLayout.LayoutParams(matchParent, wrapContent))

        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        coordinator.addView(content, CoordinatorLayout.LayoutParams(matchParent, matchParent).apply {
            behavior = AppBarLayout.ScrollingViewBehavior()
        })
        content.addView(FrameLayout(context).apply { id = R.id.z_platform_floating_wrapper }, LinearLayout.LayoutParams(matchParent, wrapContent))
        val containerWrapper = FrameLayout(context).apply { id = R.id.z_platform_container_wrapper }
        content.addView(containerWrapper, LinearLayout.LayoutParams(matchParent, 0, 1f))
        containerWrapper.addView(FrameLayout(context).apply { id = R.id.z_platform_list_wrapper }, FrameLayout.LayoutParams(matchParent, matchParent))
        containerWrapper.addView(LinearLayout(context).apply {
            id = R.id.z_platform_content_wrapper
            orientation = LinearLayout.VERTICAL
        }, FrameLayout.LayoutParams(matchParent, wrapContent))

        // The error, loader and progress layers lie over the content, hidden until a state shows.
        coordinator.addView(FrameLayout(context).apply {
            id = R.id.z_platform_error_wrapper
            visibility = View.GONE
            isClickable = true
        }, CoordinatorLayout.LayoutParams(matchParent, matchParent))
        coordinator.addView(FrameLayout(context).apply {
            id = R.id.z_platform_progress_layout
            visibility = View.GONE
        }, CoordinatorLayout.LayoutParams(matchParent, matchParent))
        coordinator.addView(ContentLoadingProgressBar(context).apply {
            id = R.id.z_platform_progress
            visibility = View.GONE
        }, CoordinatorLayout.LayoutParams(wrapContent, wrapContent).apply { gravity = Gravity.CENTER })

        root.addView(FrameLayout(context).apply { id = R.id.z_platform_bottom_navigation_wrapper }, LinearLayout.LayoutParams(matchParent, wrapContent))

        savedInstanceState?.getBundle("Z_PLATFORM_VIEW_STATE")?.let {
            appBar.setExpanded(it.getBoolean("Z_PLATFORM_COLLAPSE_STATE", true), false)
        }

        // A screen with a drawer is wrapped in a DrawerLayout whose drawer holds the navigation
        // screen's container.
        if (!fragment.layoutConfig.value.hasDrawer) {
            return root
        }
        val drawerLayout = DrawerLayout(context).apply {
            id = R.id.z_platform_drawer_layout
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
        }
        drawerLayout.addView(root, DrawerLayout.LayoutParams(matchParent, matchParent))
        drawerLayout.addView(FrameLayout(context).apply {
            id = R.id.z_platform_navigation_view_wrapper
            isClickable = true
        }, DrawerLayout.LayoutParams(wrapContent, matchParent, fragment.layoutConfig.value.drawerGravity))
        return drawerLayout
    }
}
