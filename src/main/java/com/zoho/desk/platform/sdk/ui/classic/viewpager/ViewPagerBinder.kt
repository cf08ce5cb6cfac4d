/*
 * Builds a ViewPager2 for a proto item and adds it to the parent layout. It looks up the onCreate
 * navigations and asks the utility bridge for page data. It builds a fragment adapter only when a
 * fragment manager and a lifecycle are both present, and puts back any saved fragment state. It
 * then picks the starting page, binds the tab layout and tints the edge glow. Without an onCreate
 * action nothing is added. Without page data an empty pager is added.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ui.classic.PageChangeCallback
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.setEdgeEffectColor
import com.zoho.desk.platform.sdk.ui.classic.viewpager.adapter.ViewPagerStateAdapter
import com.zoho.desk.platform.sdk.ui.util.getSavedViewState

internal fun ZPlatformUIProto.ZPItem.zPlatformViewPager(
    parent: LinearLayout,
    recordId: String,
    uiData: (String) -> Any?,
    componentListener: ScreenViewModel
) {

    // Nested scrolling is turned on only when onRefresh reports the image preview screen type.
    val isNestedScrollingRequired =
        componentListener.onRefresh?.invoke() == ZPlatformUIProtoConstants.ZPScreenType.imagePreview
    val context = parent.context
    val appDataHolder =
        componentListener.appDataHolder

    var desirePosition: Int? = null

    // The onCreate action's navigation ids are mapped to app navigations, and ids with no match
    // are dropped. With no onCreate action the function returns before any view is created.
    val navList =
        actionsList.find { it.uiActionType == ZPlatformUIProto.ZPAction.ZPActionType.onCreate }?.run {
            navigationIDsList.mapNotNull { navID ->
                appDataHolder.appData.navigations?.get(navID)
            }
        } ?: return

    val pager = ViewPager2(context)

    val vpData = uiData(key) as ZPlatformViewData?
    pager.id = key.hashCode()
    pager.layoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    pager.isNestedScrollingEnabled = isNestedScrollingRequired
    if (style.hasScrollStyle()) {
        pager.isUserInputEnabled =
            style.scrollStyle.isScrollEnabled
    }

    // Null or empty page data gives a bare pager with no adapter, no page callback and no tabs.
    val candidates =
        componentListener.utilityBridge?.getZPlatformViewPagerData(recordId, key)?.takeIf {
            it.isNotEmpty()
        } ?: run {
            parent.addView(pager)
            return
        }

    // The adapter is null unless both the fragment manager and the lifecycle exist. Every later
    // step that needs it is then skipped.
    val adapter =
        (if ((componentListener.fragmentManager != null) && (componentListener.lifecycle != null)) {
            ViewPagerStateAdapter(
                componentListener.fragmentManager!!,
                componentListener.lifecycle!!,
                navList,
                candidates,
                uiData,
                componentListener.utilityBridge?.isItemCacheNeeded() ?: false,
                componentListener.onPageCreated,
                componentListener
            )
        } else {
            null
        })

    val viewPagerStateSaver = ViewPagerStateSaver(componentListener, adapter as? ViewPagerStateAdapter)

    val handler = PageChangeHandler(componentListener, recordId, this, adapter as? ViewPagerStateAdapter)

    val callback =
            PageChangeCallback(
                handler,
                viewPagerStateSaver
            )

    pager.registerOnPageChangeCallback(callback)

    (componentListener.getSavedViewState()
        ?.getParcelable<Parcelable>("VIEW_PAGER_STATE"))?.let {
            // Restoring runs on the fresh adapter before it is attached to the pager.
            if (adapter == null) return@let
            val validRestoredBundle = Bundle().apply { putAll(it as Bundle) }
            // Keys are collected first and removed after the loop, so the key set is not changed
            // while it is being iterated.
            val removableKeys = mutableListOf<String>()
            for (key in validRestoredBundle.keySet()) {
                try {
                    // Entries for which getFragment throws are dropped, so restoreState only sees
                    // fragments the manager can resolve.
                    adapter.fragmentManager.getFragment(validRestoredBundle, key)
                } catch (e: Exception) {
                    removableKeys.add(key)
                }
            }
            removableKeys.forEach {
                validRestoredBundle.remove(it)
            }

            adapter.restoreState(validRestoredBundle)
        }

    pager.adapter = adapter

    // Start page priority: the saved page (if it is 0 or more) beats the Int in the bound raw
    // data, which beats segmentToSelect. The raw data value only counts below the fragment count.
    // For example, a raw value of 5 with 3 fragments is ignored. With no saved page it then falls
    // back to segmentToSelect, say 2.
    desirePosition = (vpData?.dataValue?.rawData as? Int)
        ?.takeIf { idx -> adapter?.let { idx < it.fragments.size } ?: false }
    val itemSelectedPosition =
        (if (style.tabViewStyle.segmentToSelect > 0) style.tabViewStyle.segmentToSelect else null)

    componentListener.getSavedViewState()?.getInt("VIEW_PAGER_PAGE", -1)?.takeIf { it >= 0 }
        ?.let { desirePosition = it }

    adapter?.let{_ ->
        desirePosition ?: run { desirePosition = itemSelectedPosition }

        desirePosition?.let {
            // With smoothScroll set to false the pager jumps straight to the page without
            // animating.
            pager.setCurrentItem( it, false)

            // Staying on the first page fires no page change, so it is reported here
            if (pager.currentItem == 0)  {
                componentListener.inputActionBridge?.onPageSelected(recordId, key, pager.currentItem)
            }
        }

        // The tab layout gets the initial position, which may be null, and titles looked up by
        // page index over the candidate list.
        bindTabLayout(
            parent,
            componentListener,
            desirePosition,
            viewPager =  pager,
            tabTitleWrap = PageTitleProvider(candidates,uiData)
        )
    }

    (pager.getChildAt(0))?.let {
        (it as? RecyclerView)?.run {
            setEdgeEffectColor(this@zPlatformViewPager.style.tintColorId, context, appDataHolder.paletteManager)
        }
    }

    // The pager is added last, once its adapter, position and tabs are set up.
    parent.addView(pager)

}
