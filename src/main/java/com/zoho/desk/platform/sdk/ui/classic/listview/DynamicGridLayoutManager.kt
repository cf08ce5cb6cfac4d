/*
 * Lays out items in a grid, using the given count as the span count and letting the item style's
 * scroll setting switch scrolling off.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.zoho.desk.platform.proto.ZPlatformUIProto

class DynamicGridLayoutManager(itemCount : Int, context : Context, private val itemStyle : ZPlatformUIProto.ZPItemStyle) : GridLayoutManager(context, itemCount) {

    override fun canScrollHorizontally(): Boolean {
        // With a scroll style, scrolling needs it enabled and the grid orientation to allow it;
        // without one, the grid decides.
        return itemStyle.scrollStyle?.let { it.isScrollEnabled && super.canScrollHorizontally() } ?: super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return itemStyle.scrollStyle?.let { it.isScrollEnabled && super.canScrollVertically() } ?: super.canScrollVertically()
    }
}
