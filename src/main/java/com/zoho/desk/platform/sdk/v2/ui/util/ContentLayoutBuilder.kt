/*
 * Builds a PlatformScreenFragment's root view tree in code from layoutConfig.value. Action sheets
 * get a bottom sheet inside a CoordinatorLayout; every other screen gets a ConstraintLayout page,
 * which is wrapped in a DrawerLayout when a drawer destination is set. Most views are empty
 * FrameLayout slots with fixed resource ids: top and bottom navigation, keyboard accessory,
 * header, floating, container and UI state. They are created here and left for later lookup by id.
 * In the page layout, each ConstraintSet clones the layout only after its views are added and
 * after earlier sets are applied, so constraints made by earlier steps carry forward into later
 * ones.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAlignment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment
import com.zoho.desk.platform.sdk.view.R


/**
 * Returns a detached root; container only supplies a Context (falling back to the inflater's), and
 * savedInstanceState is read only when the screen has a header, to restore the app bar's expanded
 * state.
 */
fun PlatformScreenFragment.buildContentLayout(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
): ViewGroup {
    // Action sheet: the screen is hosted in a bottom sheet inside a coordinator layout
    if (layoutConfig.value.isActionSheet) {
        // Both branches give the root the id rUid.hashCode(), so the root id depends only on the
        // screen's rUid and not on which layout is built.
        val persistentBottomSheetContainer = CoordinatorLayout(
            container?.context ?: inflater.context
        ).apply {
            id = layoutConfig.value.screen.rUid.hashCode()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.TRANSPARENT)
            // A clickable view consumes the touches it receives, so taps on the transparent root
            // are not passed to views drawn behind this fragment.
            isClickable = true
            isFocusable = true

            // Full-screen backdrop behind the sheet, tinted with bottomSheetBg; at alpha 0 it
            // draws nothing until its alpha is raised.
            val wrapper = FrameLayout(context).apply {
                id = R.id.z_platform_outside_touch_wrapper
                alpha = 0f
                setBackgroundColor(ContextCompat.getColor(context, R.color.bottomSheetBg))
                layoutParams = CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    // ScrollingViewBehavior positions a view below an AppBarLayout dependency; no
                    // AppBarLayout is added to this coordinator, so the backdrop keeps its
                    // full-size layout.
                    behavior = AppBarLayout.ScrollingViewBehavior()
                }
            }

            addView(wrapper)

            // The sheet is added before its layout params are set; the CoordinatorLayout params
            // assigned just below replace the defaults that addView generated.
            val bottomSheetContainer = ConstraintLayout(context).apply {
                id = R.id.z_platform_bottom_sheet_container
            }

            addView(bottomSheetContainer)

            bottomSheetContainer.layoutParams = CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Width matches the screen and height wraps content, so the sheet is only as tall
                // as the wrappers constrained inside it.
                behavior = BottomSheetBehavior<View>()
            }

            // Clickable so that taps landing on the sheet are consumed there and never reach the
            // backdrop drawn underneath it.
            bottomSheetContainer.isClickable = true
            bottomSheetContainer.isFocusable = true

            // The sheet's slots are added in this order: top nav, bottom nav, keyboard accessory,
            // header, floating, container, UI state; a later child draws over an earlier one where
            // their bounds overlap.
            val topNavigationWrapper = FrameLayout(bottomSheetContainer.context).apply {
                id = R.id.z_platform_top_navigation_wrapper
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            bottomSheetContainer.addView(topNavigationWrapper)

            val bottomNavigationWrapper = FrameLayout(bottomSheetContainer.context).apply {
                id = R.id.z_platform_bottom_navigation_wrapper
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            bottomSheetContainer.addView(bottomNavigationWrapper)

            val keyboardAccessoryViewWrapper = FrameLayout(bottomSheetContainer.context).apply {
                id = R.id.z_platform_keyboard_accessory_wrapper
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            bottomSheetContainer.addView(keyboardAccessoryViewWrapper)

            val headerWrapper = FrameLayout(bottomSheetContainer.context).apply {
                id = R.id.z_platform_header_wrapper
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // Header and top navigation are both pinned to the sheet's top edge; the header is
            // added later, so it draws over the top navigation.
            bottomSheetContainer.addView(headerWrapper)

            val floatingWrapper = FrameLayout(bottomSheetContainer.context).apply {
                id = R.id.z_platform_floating_wrapper
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            bottomSheetContainer.addView(floatingWrapper)

            // Height 0 is MATCH_CONSTRAINT: the container's height comes from its top and bottom
            // constraints (floating wrapper above, keyboard accessory below).
            val containerWrapper = FrameLayout(bottomSheetContainer.context).apply {
                id = R.id.z_platform_container_wrapper
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0
                )
            }
            bottomSheetContainer.addView(containerWrapper)

            // Starts GONE and receives the same vertical constraints as the container; because it
            // is added later, it covers the container once it is made visible.
            val uiStateWrapper = FrameLayout(bottomSheetContainer.context).apply {
                id = R.id.z_platform_ui_state_wrapper
                visibility = View.GONE
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0
                )
            }
            bottomSheetContainer.addView(uiStateWrapper)

            // Vertical chain from top to bottom: top nav at parent top, then floating, then
            // container and UI state side by side, then keyboard accessory, then bottom nav at
            // parent bottom. Only START is connected horizontally because every width is
            // MATCH_PARENT.
            ConstraintSet().apply {
                clone(bottomSheetContainer)
                connect(R.id.z_platform_top_navigation_wrapper, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

                connect(R.id.z_platform_top_navigation_wrapper, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

                connect(R.id.z_platform_header_wrapper, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

                connect(R.id.z_platform_header_wrapper, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

                connect(R.id.z_platform_floating_wrapper, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

                connect(R.id.z_platform_floating_wrapper, ConstraintSet.TOP, R.id.z_platform_top_navigation_wrapper, ConstraintSet.BOTTOM)

                connect(R.id.z_platform_container_wrapper, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

                connect(R.id.z_platform_container_wrapper, ConstraintSet.TOP, R.id.z_platform_floating_wrapper, ConstraintSet.BOTTOM)

                connect(R.id.z_platform_container_wrapper, ConstraintSet.BOTTOM, R.id.z_platform_keyboard_accessory_wrapper, ConstraintSet.TOP)

                connect(R.id.z_platform_ui_state_wrapper, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

                connect(R.id.z_platform_ui_state_wrapper, ConstraintSet.TOP, R.id.z_platform_floating_wrapper, ConstraintSet.BOTTOM)

                connect(R.id.z_platform_ui_state_wrapper, ConstraintSet.BOTTOM, R.id.z_platform_keyboard_accessory_wrapper, ConstraintSet.TOP)

                connect(R.id.z_platform_keyboard_accessory_wrapper, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

                connect(R.id.z_platform_keyboard_accessory_wrapper, ConstraintSet.BOTTOM, R.id.z_platform_bottom_navigation_wrapper, ConstraintSet.TOP)

                connect(R.id.z_platform_bottom_navigation_wrapper, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

                connect(R.id.z_platform_bottom_navigation_wrapper, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }.applyTo(bottomSheetContainer)
        }

        // Action sheets return here, so the page, header and drawer code below never runs for
        // them.
        return persistentBottomSheetContainer
    }
    val content = ConstraintLayout(
        container?.context ?: inflater.context
    ).apply {
        id = layoutConfig.value.screen.rUid.hashCode()
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Reuses the activity window's background drawable; if the fragment has no activity, the
        // chain yields null and the page has no background.
        background = activity?.window?.decorView?.background
        isClickable = true
        isFocusable = false
    }

    // Top Navigation bar
    val topSegment = layoutConfig.value.topNavigationBar
    // The bar is built only when the segment is present and its type is topNavigationBar; a
    // segment with any other type adds no view.
    if (topSegment != null && topSegment.segmentType == ZPSegmentType.topNavigationBar) {
        val cs = ConstraintSet()
        // The if-expression yields the id that later steps use as the bar's anchor: the toolbar id
        // for native bars, the wrapper id otherwise.
        val anchorId = if (topSegment.configuration.isNative) {
            val tv = TypedValue()
            // Native toolbar height is the theme's actionBarSize in pixels, e.g. 56dp at density
            // 2.625 gives 147px; if the attribute does not resolve, the height falls back to
            // WRAP_CONTENT. requireActivity() throws if the fragment is not attached.
            val height = if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true))
                TypedValue.complexToDimensionPixelSize(tv.data, content.resources.displayMetrics)
            else ViewGroup.LayoutParams.WRAP_CONTENT

            // Inserted at index 0, so every view added later draws above the toolbar.
            Toolbar(content.context).apply {
                id = R.id.z_platform_toolbar
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )
            }.also { content.addView(it, 0) }

            // Cloning only after addView puts the new toolbar into the set, so the connect on the
            // next line applies to it.
            cs.clone(content)
            cs.connect(R.id.z_platform_toolbar, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            R.id.z_platform_toolbar
        } else {
            FrameLayout(content.context).apply {
                id = R.id.z_platform_top_navigation_wrapper
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.also { content.addView(it) }

            cs.clone(content)
            cs.connect(R.id.z_platform_top_navigation_wrapper, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            R.id.z_platform_top_navigation_wrapper
        }

        // Both anchor variants share the same START connection, and their full width comes from
        // MATCH_PARENT.
        cs.connect(anchorId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.applyTo(content)
    }

    // Bottom Navigation bar
    val bottomSegment = layoutConfig.value.bottomNavigationBar
    // As with the top bar, the wrapper is created only when the segment's type matches
    // bottomNavigationBar.
    if (bottomSegment != null && bottomSegment.segmentType == ZPSegmentType.bottomNavigationBar) {
        FrameLayout(content.context).apply {
            id = R.id.z_platform_bottom_navigation_wrapper
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.also { content.addView(it) }

        ConstraintSet().apply {
            clone(content)
            connect(R.id.z_platform_bottom_navigation_wrapper, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(R.id.z_platform_bottom_navigation_wrapper, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        }.applyTo(content)
    }

    // Keyboard accessory view
    val keyboardSegment = layoutConfig.value.keyboardAccessoryView
    if (keyboardSegment != null) {
        // Holds the bottom navigation config; it is tested only for null, to decide where the
        // keyboard accessory's bottom edge attaches.
        val segmentName = layoutConfig.value.bottomNavigationBar

        if (keyboardSegment.segmentType ==
            ZPSegmentType.keyboardAccessoryView
        ) {
            FrameLayout(content.context).apply {
                id = R.id.z_platform_keyboard_accessory_wrapper
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.also { content.addView(it) }

            ConstraintSet().apply {
                clone(content)
                connect(R.id.z_platform_keyboard_accessory_wrapper, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

                // With a bottom bar, the accessory sits directly above it; without one, it is
                // pinned to the page's bottom edge.
                if (segmentName != null) {
                    connect(R.id.z_platform_keyboard_accessory_wrapper, ConstraintSet.BOTTOM, R.id.z_platform_bottom_navigation_wrapper, ConstraintSet.TOP)
                } else {
                    connect(
                        R.id.z_platform_keyboard_accessory_wrapper,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                }
            }.applyTo(content)
        }
    }

    // CollapsingToolbar or general container
    if (layoutConfig.value.hasHeader) {
        // Inserted at index 0 so the toolbar and navigation wrappers added earlier draw over it;
        // height 0 lets the constraints below decide its vertical extent.
        val coordinatorLayout = CoordinatorLayout(content.context).apply {
            id = R.id.z_platform_coordinator_layout
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
        }.also { content.addView(it, 0) }

        ConstraintSet().apply {
            clone(content)
            // The top anchor is chosen by isNative alone: the toolbar id for native bars, the top
            // navigation wrapper id for any other config, including a null one.
            val topTarget = if (layoutConfig.value.topNavigationBar?.configuration?.isNative == true) {
                R.id.z_platform_toolbar
            } else {
                R.id.z_platform_top_navigation_wrapper
            }
            connect(R.id.z_platform_coordinator_layout, ConstraintSet.TOP, topTarget, ConstraintSet.BOTTOM)
            // The coordinator's bottom is always tied to the bottom navigation wrapper's top edge.
            connect(R.id.z_platform_coordinator_layout, ConstraintSet.BOTTOM, R.id.z_platform_bottom_navigation_wrapper, ConstraintSet.TOP)
        }.applyTo(content)

        val appBarLayout = AppBarLayout(coordinatorLayout.context).apply appBar@{
            id = R.id.z_platform_appbar_layout
            // A state list with one entry for the empty state set matches every view state, so the
            // app bar's elevation is held at 0 with no animation, whatever state the app bar is
            // in.
            val stateListAnimator = StateListAnimator().apply {
                addState(IntArray(0),
                    ObjectAnimator.ofFloat(this@appBar, "elevation", 0.0F).setDuration(0))
            }
            elevation = 0f
            setStateListAnimator(stateListAnimator)
            // Plain ViewGroup params are converted into CoordinatorLayout params by addView on the
            // next line.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        coordinatorLayout.addView(appBarLayout)

        val collapsingToolbar = CollapsingToolbarLayout(
            appBarLayout.context
        ).apply {
            id = R.id.z_platform_collapsing_toolbar
            layoutParams = AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // AppBarLayout is a vertical LinearLayout, so this gravity places the collapsing
                // toolbar within the app bar's row.
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            }
            // Zero scrim duration and zero trigger height, a transparent background, zero
            // elevation and no title: the collapsing toolbar draws nothing of its own, only its
            // header child.
            scrimAnimationDuration = 0
            scrimVisibleHeightTrigger = 0
            setBackgroundColor(Color.TRANSPARENT)
            ViewCompat.setElevation(this, 0f)
            this.setTitleEnabled(false)
        }
        appBarLayout.addView(collapsingToolbar)

        // The header slot is the only child of the collapsing toolbar, so header content is what
        // the app bar shows.
        val headerWrapper = FrameLayout(collapsingToolbar.context).apply {
            id = R.id.z_platform_header_wrapper
            layoutParams = CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        collapsingToolbar.addView(headerWrapper)

        // ScrollingViewBehavior lays this column out below the AppBarLayout and moves it with the
        // app bar as it expands and collapses.
        val screenContentWrapper = LinearLayout(collapsingToolbar.context).apply {
            layoutParams = CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                behavior = AppBarLayout.ScrollingViewBehavior()
            }
            // Vertical orientation stacks the floating wrapper above the container wrapper, in the
            // order they are added below.
            orientation = LinearLayout.VERTICAL
        }

        coordinatorLayout.addView(screenContentWrapper)

        // Fills the coordinator, starts GONE, and is clickable so that, once visible, it consumes
        // taps aimed at the content beneath it.
        val uiStateWrapper = FrameLayout(coordinatorLayout.context).apply {
            id = R.id.z_platform_ui_state_wrapper
            layoutParams = CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                anchorGravity = Gravity.BOTTOM
            }
            visibility = View.GONE
            isFocusable = false
            isClickable = true
        }
        coordinatorLayout.addView(uiStateWrapper)

        FrameLayout(screenContentWrapper.context).apply {
            id = R.id.z_platform_floating_wrapper
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.also { screenContentWrapper.addView(it) }

        // MATCH_PARENT height in the LinearLayout gives the container all space left after the
        // wrap-content floating wrapper.
        FrameLayout(screenContentWrapper.context).apply {
            id = R.id.z_platform_container_wrapper
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }.also { screenContentWrapper.addView(it) }

        // Restore appBar state
        savedInstanceState?.getBundle("Z_PLATFORM_VIEW_STATE")?.let {
            // Applied without animation; a saved bundle lacking the collapse flag restores the
            // expanded state, and with no saved bundle the app bar keeps its default.
            appBarLayout.setExpanded(it.getBoolean("Z_PLATFORM_COLLAPSE_STATE", true), false)
        }
    } else {
        // Without a header, the container is a direct ConstraintLayout child whose height 0 is
        // stretched between the anchors chosen below.
        val cs = ConstraintSet()

        // General container wrapper
        FrameLayout(content.context).apply {
            id = R.id.z_platform_container_wrapper
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
        }.also { content.addView(it) }

        cs.clone(content)

        // Top constraint to either 'toolbar', 'top_navigation', or parent
        if (layoutConfig.value.topNavigationBar != null) {
            // Example: a native top bar, no keyboard accessory and a bottom bar put the container
            // between the toolbar's bottom and the bottom navigation wrapper's top.
            val topTarget = if (layoutConfig.value.topNavigationBar?.configuration?.isNative == true) {
                R.id.z_platform_toolbar
            } else {
                R.id.z_platform_top_navigation_wrapper
            }

            cs.connect(
                R.id.z_platform_container_wrapper,
                ConstraintSet.TOP,
                topTarget,
                ConstraintSet.BOTTOM
            )
        } else {
            cs.connect(
                R.id.z_platform_container_wrapper,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
        }

        // Bottom constraint to either 'keyboard_accessory', 'bottom_navigation', or parent
        if (layoutConfig.value.keyboardAccessoryView != null) {
            // The keyboard accessory takes precedence over the bottom bar as the bottom anchor,
            // because the accessory itself sits above the bottom bar when both exist.
            cs.connect(
                R.id.z_platform_container_wrapper,
                ConstraintSet.BOTTOM,
                R.id.z_platform_keyboard_accessory_wrapper,
                ConstraintSet.TOP
            )
        } else if (layoutConfig.value.bottomNavigationBar != null) {
            cs.connect(
                R.id.z_platform_container_wrapper,
                ConstraintSet.BOTTOM,
                R.id.z_platform_bottom_navigation_wrapper,
                ConstraintSet.TOP
            )
        } else {
            cs.connect(
                R.id.z_platform_container_wrapper,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        }
        cs.applyTo(content)
    }

    // Added last to the page, so when made visible it draws above the container or the header
    // coordinator. Its bounds use the same anchor rules as the no-header container.
    FrameLayout(content.context).apply {
        id = R.id.z_platform_ui_state_wrapper
        visibility = View.GONE
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        )
    }.also { content.addView(it) }
    // The top anchor is the toolbar, the top navigation wrapper or the parent; the bottom anchor
    // is the keyboard accessory, then the bottom bar, then the parent, checked in that order.
    ConstraintSet().apply {
        clone(content)

        if (layoutConfig.value.topNavigationBar != null) {
            val topTarget = if (layoutConfig.value.topNavigationBar?.configuration?.isNative == true) {
                R.id.z_platform_toolbar
            } else {
                R.id.z_platform_top_navigation_wrapper
            }
            connect(
                R.id.z_platform_ui_state_wrapper,
                ConstraintSet.TOP,
                topTarget,
                ConstraintSet.BOTTOM
            )
        } else {
            connect(
                R.id.z_platform_ui_state_wrapper,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
        }

        if (layoutConfig.value.keyboardAccessoryView != null) {
            connect(
                R.id.z_platform_ui_state_wrapper,
                ConstraintSet.BOTTOM,
                R.id.z_platform_keyboard_accessory_wrapper,
                ConstraintSet.TOP
            )
        } else if (layoutConfig.value.bottomNavigationBar != null) {
            connect(
                R.id.z_platform_ui_state_wrapper,
                ConstraintSet.BOTTOM,
                R.id.z_platform_bottom_navigation_wrapper,
                ConstraintSet.TOP
            )
        } else {
            connect(
                R.id.z_platform_ui_state_wrapper,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        }
    }.applyTo(content)

    // Drawer
    val screen = layoutConfig.value.screen
    // An empty drawer destinationId ends the build here and returns the page itself as the root.
    val nav = screen.configuration.drawer
        .takeIf { it.destinationId.isNotEmpty() } ?: return content


    // The drawer becomes the new root and holds the page as its content child.
    val drawerLayout = DrawerLayout(content.context).apply {
        id = R.id.z_platform_drawer_layout
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        isClickable = true
        isFocusable = false
    }

    NavigationView(content.context).apply {
        // Drawer edge comes from the screen's gravity: ZPAlignment.right gives END, and every
        // other value gives START.
        layoutParams = DrawerLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (screen.configuration.gravity == ZPAlignment.right) {
                GravityCompat.END
            } else {
                GravityCompat.START
            }
        )
    }.also {
        // The page is added first and the NavigationView second; DrawerLayout treats a child
        // without drawer gravity as content, and the cast below depends on the NavigationView
        // being at index 1.
        drawerLayout.addView(content)
        drawerLayout.addView(it)
    }

    // A full-size slot inside the NavigationView, reached later through its fixed id.
    FrameLayout(content.context).apply {
        id = R.id.z_platform_navigation_view_wrapper
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }.also {
        (drawerLayout.getChildAt(1) as NavigationView)
            .addView(it)
    }

    // The root is the drawer, not the page, so the page's id (from rUid) is no longer the id of
    // the returned root.
    return drawerLayout
}
