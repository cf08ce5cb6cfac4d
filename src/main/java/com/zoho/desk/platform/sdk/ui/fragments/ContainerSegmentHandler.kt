/*
 * Passes each received list of view data to the owning fragment, which shows it in the container
 * segment. Nothing is filtered or kept between calls.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class ContainerSegmentHandler(private val owner: BaseScreenFragment) :
    Function1<List<ZPlatformViewData>, Unit> {
    override fun invoke(items: List<ZPlatformViewData>) {
        owner.showSegmentWithItems(
            ZPlatformUIProtoConstants.ZPSegmentType.container,
            items
        )
    }
}
