/*
 * Builds a screen segment's content inside a wrapper, choosing a path from the fragment's layout
 * configuration. List, action-sheet and edit-list screens get either a keyed nested scroll view
 * bound through ScrollViewListBinder (edit lists for one app id) or a vertical LinearLayout
 * holding a RecyclerView driven by PatternListAdapter; either binder or adapter is stored on the
 * fragment. Other screens resolve a pattern key and request container screen data, leaving the
 * building to ContainerSegmentCallback.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.isScrollEnabled
import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveSegmentItems
import com.zoho.desk.platform.sdk.v2.ui.component.util.applyGroupItemStyle
import com.zoho.desk.platform.sdk.v2.ui.component.util.applyRippleIfTappable
import com.zoho.desk.platform.sdk.v2.ui.component.util.applyShadow
import com.zoho.desk.platform.sdk.v2.ui.component.util.setEdgeGlowColor
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ui.classic.applyGroupStyleDefault
import com.zoho.desk.platform.sdk.ui.classic.applyViewStyleDefault
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListViewConfigurator
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.PatternListAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.KeyedNestedScrollView
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.ScrollViewLayoutListener
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.adapter.ScrollViewListBinder
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment

class SegmentViewBuilder(
    private val fragment: PlatformScreenFragment,
    private val screenSegmentType: ZPScreenSegmentType
) : Function2<ZPSegment, ViewGroup, Any?> {
    /**
     * Returns null only for list-type screens without a list item; every other path returns Unit.
     */
    override fun invoke(segment: ZPSegment, wrapper: ViewGroup): Any? {
        val layoutConfig = fragment.layoutConfig.value
        if (layoutConfig.isList || layoutConfig.isActionSheet || layoutConfig.isEditList) {
            // Nothing is built when the screen has no list segment
            val listItem = layoutConfig.listItem ?: return null
            val appDataHolder = fragment.appDataProvider
            // Edit-list screens of this one app id get a scroll view filled by
            // ScrollViewListBinder instead of a RecyclerView, and return early.
            if (layoutConfig.isEditList && appDataHolder.appId == "ZohoDeskASAPSDK") {
                val context = wrapper.context
                val isNestedScrollingEnabled = KeyedNestedScrollView(context).also {
                    // The list item's size attribute, style, shadow, actions and tint drive the
                    // scroll view's layout, look and edge-glow colour.
                    val segmentSizeAttribute = listItem.segmentSizeAttribute
                    it.layoutParams = it.createLayoutParamsForView(segmentSizeAttribute,
                        null
                    )
                    applyGroupItemStyle(it, fragment.viewStateLazy.value, listItem.style)
                    it.applyShadow(listItem.style.shadowStyle, listItem.segmentSizeAttribute)
                    applyRippleIfTappable(it, listItem.actionsList)
                    it.isNestedScrollingEnabled = listItem.style.isScrollEnabled()
                    val colorId = fragment.viewStateLazy.value.appDataProvider.paletteManager.getColor(listItem.style.tintColorId, null)
                    // Edge glow is recoloured only when the palette resolves the tint id;
                    // otherwise the default glow stays.
                    if (colorId != null) {
                        it.setEdgeGlowColor(colorId)
                    }
                    it.isFillViewport = true
                    it.hideKeyBoard = true
                    val scrollViewKey = it.key
                    // Restore the saved scroll position once the layout is done
                    it.savedState?.getInt(scrollViewKey, 0)?.takeIf { position -> position > 0 }?.let { position ->
                        if (it.visibility == View.VISIBLE && position != 0) {
                            // Only a positive saved position (e.g. 240) hides the view and
                            // registers ScrollViewLayoutListener with that position and the
                            // observer; 0 or an absent key leaves it untouched.
                            it.visibility = View.INVISIBLE
                        }
                        val viewTreeObserver = it.viewTreeObserver
                        viewTreeObserver.addOnGlobalLayoutListener(
                            ScrollViewLayoutListener(
                                it,
                                position,
                                viewTreeObserver
                            )
                        )
                    }

                }
                // The binder pairs the scroll view with the view model as list source, the
                // resolved segment items and the view state as component listener.
                fragment.scrollViewAdapter = ScrollViewListBinder(
                    scrollView = isNestedScrollingEnabled,
                    listView = fragment.viewModel,
                    patternList = listItem.resolveSegmentItems(
                        appDataHolder
                    ),
                    componentListener = fragment.viewStateLazy.value
                )
                wrapper.addView(isNestedScrollingEnabled)
                return Unit
            }
            // The adapter is keyed by the screen's rUid and gets true for its boolean flag on list
            // and action-sheet screens, false for edit lists.
            val key = layoutConfig.screen.rUid
            val patternListAdapter = PatternListAdapter(
                key,
                fragment.viewModel,
                listItem.resolveSegmentItems(appDataHolder),
                (fragment.viewStateLazy.value),
                !layoutConfig.isEditList,
                LoadMoreCallback(fragment)
            )
            fragment.listViewAdapter = patternListAdapter
            // The same rUid always yields the same view id, which lets Android match saved
            // RecyclerView state to this view across rebuilds.
            val hashCode = (layoutConfig.screen.rUid + "Z_PLATFORM_RECYCLER_VIEW").hashCode()
            // Only list-item segments get a RecyclerView; other segment types end with the adapter
            // stored and the wrapper untouched.
            if (listItem.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.listItem) {
                // Clearing the wrapper first keeps a rebuild from stacking a second list layout.
                wrapper.removeAllViews()
                val listLayout = LinearLayout(wrapper.context).also {
                    it.orientation = LinearLayout.VERTICAL
                    it.layoutParams = it.createLayoutParamsForView(segment.segmentSizeAttribute,
                        null
                    )
                    it.applyGroupStyleDefault(fragment.viewStateLazy.value, segment.style)
                }
                wrapper.addView(listLayout)
                val root = RecyclerView(
                    listLayout.context,
                    null
                ).also { recyclerView ->
                    recyclerView.id = hashCode
                    val segmentSizeAttribute = listItem.segmentSizeAttribute
                    recyclerView.layoutParams = recyclerView.createLayoutParamsForView(segmentSizeAttribute,
                        null
                    )
                    ListViewConfigurator.configure(recyclerView, listItem.style)
                    recyclerView.applyViewStyleDefault(fragment.viewStateLazy.value,
                        listItem.style
                    )
                }
                listLayout.addView(root)
                // Without load-more, the view cache is sized to the current item count (12 items
                // gives a cache of 12), and touches on the list hide the keyboard.
                if (patternListAdapter.loadMoreEnabled.not()) {
                    root.setItemViewCacheSize(patternListAdapter.getItemCount())
                    root.setOnTouchListenerForHideKeyboard()
                }
                root.setAdapter(patternListAdapter)
            }
            return Unit
        } else {

            // Same pattern-key resolution as FloatingHeaderRenderer: only a Render result supplies
            // a key, anything else gives null.
            val patternKey = fragment.viewModel.render(ZPRenderUIType.Screen(screenSegmentType)).let {
                if (it is ZPRender.Render) it.patternKey else null
            }

            // Building is deferred. The callback, not this method, builds the segment into the
            // wrapper when it is invoked.
            fragment.viewModel.prepareScreenData(ZPScreenDataSource.Container(
                ContainerSegmentCallback(
                    wrapper,
                    segment,
                    fragment,
                    patternKey
                )
            ))
            return Unit
        }
    }
}
