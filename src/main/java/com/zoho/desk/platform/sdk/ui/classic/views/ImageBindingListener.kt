/*
 * Wraps ViewBindingUtils.bindImage as a function taking nullable view data, so an ImageView can be
 * rebound each time data arrives. All binding work happens in bindImage.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.ImageView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

class ImageBindingListener(

    private val imageView: ImageView,
    private val item: ZPItem,
    private val listener: ScreenViewModel
) : (ZPlatformViewData?) -> Unit {

    override fun invoke(data: ZPlatformViewData?) {
        ViewBindingUtils.bindImage(imageView, data, item, listener)
    }
}
