package com.zoho.desk.platform.sdk.v2.ui.component.viewpager

import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.setEdgeEffectColor
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.isScrollEnabled

/**
 * Applies a pager item's style to its ViewPager2: user swiping, the edge-effect colour of the
 * pager's inner RecyclerView, and the segment to select.
 */
internal class ViewPagerStyleApplier(
    private val component: ViewPagerComponent
) : (ZPlatformUIProto.ZPItemStyle) -> Unit {

    override fun invoke(itemStyle: ZPlatformUIProto.ZPItemStyle) {
        val pager = component.pager
        pager?.isUserInputEnabled = itemStyle.isScrollEnabled()
        (pager?.getChildAt(0) as?  RecyclerView)?.let { recyclerView ->
            recyclerView.setEdgeEffectColor(
                colorId = itemStyle.tintColorId,
                context = component.context,
                paletteManager = component.componentListener.appDataProvider.paletteManager,
            )
        }

        // The style's segment is selected each time the style is applied. A saved page set
        // below overrides it.
        pager?.setCurrentItem(itemStyle.tabViewStyle.segmentToSelect, false)
    }
}
