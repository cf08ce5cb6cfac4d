/*
 * Binds a segment's items for one record. The incoming list is ignored: findSegmentIncludedData
 * collects the items from the segment and the owner's AppDataHolder, and they go to the view
 * model's bindItems, whose possibly null list is returned.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

import com.zoho.desk.platform.sdk.ui.classic.findSegmentIncludedData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.provider.AppDataHolder

class ItemBindingLambda(
    private val owner: ScreenFragment,
    private val recordData: ZPlatformContentPatternData,
    private val segment: ZPlatformUIProto.ZPSegment
) : (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(list: List<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = owner.viewModel.bindItems(
        recordData,
        findSegmentIncludedData(segment, owner.providerHolder.value as AppDataHolder, null)
    )
}
