/*
 * Renders a detail segment into a view group. It builds a vertical linear layout sized by the
 * segment and places it either in the content wrapper or in the group itself. It then fills the
 * layout with the components of the segment's included item, looking up values by key in the
 * detail items.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.sdk.ui.classic.addComponents
import com.zoho.desk.platform.sdk.ui.classic.collectItemData
import com.zoho.desk.platform.sdk.ui.classic.findIncludedSegmentItem
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.view.R

internal fun ViewGroup.renderSegment(
    containerSegment: ZPSegment,
    headerData: ZPlatformContentPatternData,
    detailAdapterData: DetailAdapterData,
    attachToWrapper: Boolean
) {
    val layout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = this.createLayoutParamsForView(containerSegment.segmentSizeAttribute, null)
    }
    // With attachToWrapper set, the group must contain a view with the content-wrapper id, because
    // the result is used as a non-null parent.
    val parent = if (attachToWrapper) {
        findViewById<ViewGroup>(R.id.z_platform_content_wrapper)
    } else {
        this
    }
    // Every existing child of the target is dropped first, so repeated calls replace the previous content
    // instead of stacking it.
    parent.removeAllViews()
    parent.addView(layout)

    val item = findIncludedSegmentItem(containerSegment, detailAdapterData.componentListener.appDataHolder, null)
    // When the segment includes no item for the current app data, the layout stays attached but
    // empty.
    if (item != null) {
        val result = collectItemData(item, detailAdapterData.componentListener.appDataHolder)
        // getDetailItems filters the collected data against the header; the cast expects an
        // ArrayList or null.
        val detailItems = detailAdapterData.getDetailItems(headerData, result) as java.util.ArrayList<com.zoho.desk.platform.binder.core.data.ZPlatformViewData>?
        addComponents(
            item,
            layout,
            headerData.uniqueId,
            KeyLookup(detailItems),
            detailAdapterData.componentListener,
            delegate = null
        )
    }
}
