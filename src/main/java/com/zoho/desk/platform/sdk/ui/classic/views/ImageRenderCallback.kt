/*
 * Receives image load results for a binding started by ImageBinder.bindImage and applies the
 * matching styling, sharing that binding's rendered flag.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyZoomableImageStyle
import com.zoho.desk.platform.sdk.ui.classic.findConditionalStyle
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageEventListener
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import kotlin.jvm.internal.Ref

internal class ImageRenderCallback(
    private val viewData: ZPlatformViewData?,
    private val item: ZPItem,
    private val host: ScreenViewModel,
    private val imageView: PlatformImageView,
    private val rendered: Ref.BooleanRef
) : ImageEventListener {
    /**
     * On failure, falls back to icon styling unless rendered is already true; rendered itself is
     * not changed here.
     */
    override fun onLoadFailure(exception: com.bumptech.glide.load.engine.GlideException?, isFirstResource: Boolean) {
        if (rendered.element) return
        ImageBinder.bindIcon(imageView, item, viewData, rendered.element, host)
        imageView.imageViewListener = null
        imageView.refreshViews()
    }

    /**
     * On success, applies the ZPlatformOnImageRendered style if the item has one, without setting
     * rendered.
     */
    override fun onLoadCompleted() {
        if (rendered.element) return
        item.findConditionalStyle(
            host, "ZPlatformOnImageRendered"
        )?.let { style ->
            imageView.applyZoomableImageStyle(
                item, host, style, viewData
            )
        }
        // Both outcomes detach imageViewListener and then refresh the view.
        imageView.imageViewListener = null
        imageView.refreshViews()
    }
}
