/*
 * Applies an image view's custom style, passing the incoming label string on as the conditional
 * value together with the view data's color.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindCustomStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class ImageTextBinder(
    private val imageView: PlatformImageView,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ScreenComponent,
    private val viewData: ComponentDataItem,
) : (String?) -> Unit {
    /**
     * A null string is forwarded unchanged to the style binding.
     */
    override fun invoke(value: String?) {
        imageView.bindCustomStyle(item, componentListener, value, viewData.dataColor)
    }
}
