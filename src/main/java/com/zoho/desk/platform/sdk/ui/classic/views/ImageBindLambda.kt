/*
 * Wraps ImageBinder.bindImage as a function of view data, holding the image view, item and host so
 * each invocation rebinds the view.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView

internal class ImageBindLambda(
    private val imageView: PlatformImageView,
    private val item: ZPItem,
    name: String,
    private val host: ScreenViewModel
) : (ZPlatformViewData?) -> Unit {
    override fun invoke(viewData: ZPlatformViewData?) {
        // Every call runs the full bindImage path, starting with its reset of the view.
        ImageBinder.bindImage(imageView, viewData, item, host)
    }
}
