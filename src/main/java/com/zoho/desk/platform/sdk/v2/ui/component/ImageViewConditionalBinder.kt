/*
 * Restyles a platform image view each time a nullable int arrives, using the data item's
 * conditional value.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindCustomStyle

internal class ImageViewConditionalBinder(
    val imageView: PlatformImageView,
    val item: ZPlatformUIProto.ZPItem,
    val componentListener: ScreenComponent,
    val viewData: ComponentDataItem
) : Function1<Int?, Unit> {
    /**
     * The incoming int goes to bindCustomStyle unchanged, null included, together with
     * viewData.conditionalValue as read at the time of the call.
     */
    override fun invoke(p1: Int?) {
        imageView.bindCustomStyle(item, componentListener, viewData.conditionalValue, p1)
    }
}
