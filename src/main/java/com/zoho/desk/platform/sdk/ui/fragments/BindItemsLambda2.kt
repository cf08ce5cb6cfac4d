/*
 * When invoked, resolves the segment's included component logic from the screen's current provider
 * and has the screen's view model bind the stored content data with it.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

import com.zoho.desk.platform.sdk.ui.classic.findSegmentIncludedData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto

internal class BindItemsLambda2(
    private val screen: ScreenFragment2,
    private val data: ZPlatformContentPatternData,
    private val segment: ZPlatformUIProto.ZPSegment
) : (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    /**
     * The passed list is unused, and the result, possibly null, is whatever bindItems returns.
     */
    override fun invoke(it: List<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        val logicVm = screen.viewModel
        val componentLogic = findSegmentIncludedData(segment, screen.providerHolder.value, null)
        return logicVm.bindItems(data, componentLogic)
    }
}
