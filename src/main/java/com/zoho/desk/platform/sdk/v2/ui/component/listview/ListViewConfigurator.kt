/*
 * Applies an item style to a RecyclerView: scroll flags, a linear or grid layout manager, an
 * overlap decoration, list insets and optional page snapping. First it detaches any snap helper or
 * overlap decoration left by an earlier call. It finds them in the ZPRecyclerViewProperties object
 * kept in the view's tag, so calling it again on a reused view does not stack them. Snapping is
 * set up only for non-overlap styles that enable paging.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview

import com.zoho.desk.platform.sdk.ui.util.orFalse
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.isScrollEnabled
import com.zoho.desk.platform.sdk.ui.util.zeroToNullFloat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.applyListInset
import com.zoho.desk.platform.sdk.ui.classic.listview.DynamicGridLayoutManager
import com.zoho.desk.platform.sdk.ui.classic.listview.ZPlatformDynamicRecyclerViewLinearLayoutManager
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils

object ListViewConfigurator {
    @JvmStatic
    fun configure(view: RecyclerView, style: ZPlatformUIProto.ZPItemStyle) {
        view.isScrollContainer = style.isScrollEnabled()
        view.isNestedScrollingEnabled = style.isScrollEnabled()
        val orientation = if (style.scrollStyle.direction == ZPlatformUIProto.ZPDirection.horizontal) {
            RecyclerView.HORIZONTAL
        } else {
            RecyclerView.VERTICAL
        }
        // Linear by default; only the grid layout type replaces it.
        var layoutManager: LinearLayoutManager = ZPlatformDynamicRecyclerViewLinearLayoutManager(orientation, view.context, style)
        (view.tag as? ZPRecyclerViewProperties)?.also {
            // Passing null detaches the old helper from the view it was attached to.
            it.pagerSnapHelper?.attachToRecyclerView(null)
            it.overlapItemDecoration?.let { decoration -> view.removeItemDecoration(decoration) }
        }

        when (style.listStyle.layoutType) {
            ZPlatformUIProto.ZPListStyle.ZPListLayoutType.grid -> {
                // Falls back to one column when the column count can't be read or is below one.
                val numColumns = style.listStyle.gridColumnCount.zeroToNullFloat()?.toInt()?.coerceAtLeast(1) ?: 1
                layoutManager = DynamicGridLayoutManager(numColumns, view.context, style).also { it.orientation = orientation }
            }
            ZPlatformUIProto.ZPListStyle.ZPListLayoutType.overlap -> {
                // Horizontal is used when no direction is available. The decoration is kept in the
                // tag so that the next configure call can remove it.
                val direction = style.scrollStyle?.direction ?: ZPlatformUIProto.ZPDirection.horizontal
                val decoration = ItemOffsetDecoration(direction)
                (view.tag as? ZPRecyclerViewProperties ?: ZPRecyclerViewProperties().also {
                    view.tag = it
                }).overlapItemDecoration = decoration
                view.addItemDecoration(decoration)
            }

            else -> {}
        }
        view.layoutManager = layoutManager

        // The inset is applied only when the list style reports one. Setting clipToPadding to
        // false lets items draw into the padded area while scrolling.
        style.listStyle.listInset.takeIf {
            style.listStyle.hasListInset().orFalse()
        }?.let {
            view.clipToPadding = false
            view.applyListInset(it)
        }

        // Overlap layouts and styles without paging stop here and get no snap helper.
        if (
            style.listStyle.layoutType == ZPlatformUIProto.ZPListStyle.ZPListLayoutType.overlap
            ||
            !style.scrollStyle.isPagingEnabled
        ) {
            return
        }

        // The tag object is created if absent, and holds the new helper for removal on the next
        // call.
        val pagerSnapHelper = PagerSnapHelper()
        (view.tag as? ZPRecyclerViewProperties ?: ZPRecyclerViewProperties().also {
            view.tag = it
        }).pagerSnapHelper = pagerSnapHelper
        pagerSnapHelper.attachToRecyclerView(view)

    }
}
