package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindImageStyle
import android.widget.ImageView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

/**
 * Re-applies the image view style whenever the value changes; the value itself is not used.
 */
class ImageViewItemBinder(
    private val imageView: ImageView,
    private val item: ZPlatformUIProto.ZPItem,
    private val viewData: ComponentDataItem,
    private val componentListener: ScreenComponent
) : (String?) -> Unit {
    /**
     * The string only acts as a trigger. The image style is rebound from the stored item and
     * viewData, even when the value repeats.
     */
    override fun invoke(value: String?) {
        imageView.bindImageStyle(item, viewData, componentListener)
    }
}
