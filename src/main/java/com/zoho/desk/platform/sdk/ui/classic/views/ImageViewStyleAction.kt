/*
 * Applies one item style to an image view. The view data is fixed when the action is built, so
 * every style it later receives is applied with that same data, even if newer data was bound
 * since.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.ImageView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyImageStyle

internal class ImageViewStyleAction(
    private val imageView: ImageView,
    private val viewData: ZPlatformViewData?,
    private val item: ZPItem,
    private val componentListener: ScreenViewModel
) : (ZPItemStyle) -> Unit {

    override fun invoke(style: ZPItemStyle) {
        imageView.applyImageStyle(item, componentListener, style, viewData)
    }
}
