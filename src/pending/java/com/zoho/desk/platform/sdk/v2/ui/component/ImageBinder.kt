package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ImageView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyleUtils

class ImageBinder(private val imageView: ImageView, private val item: ZPlatformUIProto.ZPItem, private val viewData: ComponentDataItem, private val componentListener: ScreenComponent) : (Int?) -> Unit {

    /**
     * Each call rebinds the image style from item and viewData.
     */
    override fun invoke(p1: Int?) {
        ViewStyleUtils.bindImageStyle(imageView, item, viewData, componentListener)
    }

}
