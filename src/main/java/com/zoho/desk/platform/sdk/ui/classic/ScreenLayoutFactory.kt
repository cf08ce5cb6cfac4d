/*
 * Builds a classic screen's view tree in code and returns its root, which is a vertical
 * LinearLayout, or a DrawerLayout around it when the screen config asks for a drawer. The
 * ScreenLayoutConfig built from the screen decides two things: whether the container gets a
 * NestedScrollView, and whether a drawer with its gravity is added. Each slot is an empty
 * FrameLayout with a fixed R.id, to be filled later by lookup. The saved collapse state in the
 * instance bundle is applied to the app bar before the tree is returned.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.graphics.Color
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
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.sdk.provider.ScreenLayoutConfig
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.view.R

/**
 * Builds the root view of a classic screen in code. The fixed wrapper ids are how the screen
 * fragments find the slots their segments are rendered into.
 */
internal object ScreenLayoutFactory {

    /**
     * Top to bottom: the top navigation wrapper (holding the toolbar), a coordinator with the
     * collapsing header above the screen body, and the bottom navigation wrapper. The body stacks
     * the container, the list, the error state, the loader pattern and the progress bar. A
     * configured drawer wraps the whole in a DrawerLayout.
     */
    fun createScreenLayout(
        fragment: BaseScreenFragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
        screen: ZPScreen,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Read twice: hasHeader decides the scrolling content wrapper and hasDrawer decides the
        // root type.
        val config = ScreenLayoutConfig(screen)
        // With no parent container, the inflater's context is used instead.
        val context = container?.context ?: inflater.context
        val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
        val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

        val content = LinearLayout(context).apply {
            // Views need an id for their state to be saved; the rUid hash is stable across
            // recreation.
            id = screen.rUid.hashCode()
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
            // Takes the window decor view's background so the screen looks like its window; it
            // stays null when the fragment has no activity.
            background = fragment.activity?.window?.decorView?.background
            // A clickable root keeps touches from reaching the screens beneath.
            isClickable = true
            isFocusable = false
        }

        val topNavigationWrapper = FrameLayout(context).apply {
            id = R.id.z_platform_top_navigation_wrapper
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        }
        topNavigationWrapper.addView(Toolbar(context).apply {
            id = R.id.z_platform_toolbar
            layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
        })
        content.addView(topNavigationWrapper)

        val coordinatorLayout = CoordinatorLayout(context).apply {
            id = R.id.z_platform_coordinator_layout
            // A height of 0 with weight 1 makes the coordinator take all the height left between
            // the top and bottom navigation wrappers.
            layoutParams = LinearLayout.LayoutParams(matchParent, 0, 1f)
        }
        content.addView(coordinatorLayout)

        val appBarLayout = AppBarLayout(context).apply appBar@{
            id = R.id.z_platform_appbar_layout
            // No elevation and no shadow animator, so the header sits flat on the screen.
            elevation = 0f
            // An empty state set matches every view state, so in any state elevation is driven to
            // 0 with no duration.
            stateListAnimator = StateListAnimator().apply {
                addState(IntArray(0), ObjectAnimator.ofFloat(this@appBar, "elevation", 0f).setDuration(0))
            }
            setBackgroundColor(Color.TRANSPARENT)
            layoutParams = CoordinatorLayout.LayoutParams(matchParent, wrapContent)
        }
        coordinatorLayout.addView(appBarLayout)

        val collapsingToolbar = CollapsingToolbarLayout(context).apply {
            id = R.id.z_platform_collapsing_toolbar
            layoutParams = AppBarLayout.LayoutParams(matchParent, wrapContent).apply {
                // SCROLL lets the header move out with the body's scrolling, and
                // EXIT_UNTIL_COLLAPSED stops it at the collapsing layout's minimum height instead
                // of hiding it fully.
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            }
            // The collapsing layout draws no title of its own, so only the header wrapper's
            // content shows.
            isTitleEnabled = false
            setBackgroundColor(Color.TRANSPARENT)
        }
        collapsingToolbar.addView(FrameLayout(context).apply {
            id = R.id.z_platform_header_wrapper
            layoutParams = CollapsingToolbarLayout.LayoutParams(matchParent, wrapContent)
        })
        appBarLayout.addView(collapsingToolbar)

        val body = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = CoordinatorLayout.LayoutParams(matchParent, matchParent).apply {
                // This behaviour keeps the body placed below the app bar and passes its nested
                // scrolls to the app bar, which lets the header collapse.
                behavior = AppBarLayout.ScrollingViewBehavior()
            }
        }
        coordinatorLayout.addView(body)

        body.addView(FrameLayout(context).apply {
            id = R.id.z_platform_floating_wrapper
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        })

        // Takes the body's height that is left under the floating wrapper, which only wraps its
        // content.
        val stateFrame = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(matchParent, 0, 1f)
        }
        body.addView(stateFrame)

        // Children of stateFrame stack in the order added, so the list, error, loader pattern and
        // progress bar are each drawn over the container.
        val containerWrapper = FrameLayout(context).apply {
            id = R.id.z_platform_container_wrapper
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
        }
        stateFrame.addView(containerWrapper)
        // Under a header the content scrolls, so the app bar can collapse with it.
        if (config.hasHeader) {
            // Without a header, the container wrapper stays empty and holds no content wrapper id.
            containerWrapper.addView(NestedScrollView(context).apply {
                id = R.id.z_platform_content_wrapper
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            })
        }

        stateFrame.addView(FrameLayout(context).apply {
            id = R.id.z_platform_list_wrapper
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
        })
        stateFrame.addView(FrameLayout(context).apply {
            id = R.id.z_platform_error_wrapper
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            // The error, loader pattern and progress views start GONE, so only the container and
            // list show at first.
            visibility = View.GONE
        })
        stateFrame.addView(FrameLayout(context).apply {
            id = R.id.z_platform_progress_layout
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            visibility = View.GONE
        })
        stateFrame.addView(ContentLoadingProgressBar(context).apply {
            id = R.id.z_platform_progress
            layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent, Gravity.CENTER)
            visibility = View.GONE
        })

        content.addView(FrameLayout(context).apply {
            id = R.id.z_platform_bottom_navigation_wrapper
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        })

        // The saved collapse state is applied without animation.
        savedInstanceState?.getBundle("Z_PLATFORM_VIEW_STATE")?.let {
            // The keys must match the ones used when the state was saved; with no saved flag the
            // app bar opens expanded, and the second argument false applies it without animation.
            appBarLayout.setExpanded(it.getBoolean("Z_PLATFORM_COLLAPSE_STATE", true), false)
        }

        // With no drawer, the LinearLayout itself is the root that is returned.
        if (!config.hasDrawer) return content

        val drawerLayout = DrawerLayout(context).apply {
            id = R.id.z_platform_drawer_layout
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
            isClickable = true
            isFocusable = false
        }
        // Added first and without gravity, so the DrawerLayout treats it as the main content.
        drawerLayout.addView(content)
        val navigationView = NavigationView(context).apply {
            // drawerGravity picks the side the drawer slides from.
            layoutParams = DrawerLayout.LayoutParams(wrapContent, matchParent, config.drawerGravity)
        }
        navigationView.addView(FrameLayout(context).apply {
            id = R.id.z_platform_navigation_view_wrapper
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
        })
        drawerLayout.addView(navigationView)
        // The caller gets the DrawerLayout, so lookups of the wrapper ids still reach into
        // content.
        return drawerLayout
    }
}
