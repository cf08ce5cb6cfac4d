/*
 * Callback that reapplies image styling to one image view from its item, its component data and
 * its screen component. The integer argument is ignored, so any call, even with null, triggers a
 * full restyle.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindImageStyle
import android.widget.ImageView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class ImageBinder(private val imageView: ImageView, private val item: ZPlatformUIProto.ZPItem, private val viewData: ComponentDataItem, private val componentListener: ScreenComponent) : (Int?) -> Unit {

    override fun invoke(p1: Int?) {
        imageView.bindImageStyle(item, viewData, componentListener)
    }

}
