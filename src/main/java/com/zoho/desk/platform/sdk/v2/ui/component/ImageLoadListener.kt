package com.zoho.desk.platform.sdk.v2.ui.component

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageEventListener
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindCustomStyle
import kotlin.jvm.internal.Ref

/**
 * [ImageEventListener] that manages the image loading lifecycle for a
 * [PlatformImageView], including cache setup, render callback wiring,
 * and the "ZPlatformOnImageRendered" style once the image is rendered.
 *
 * @param imageView the [PlatformImageView] to update
 * @param isCancelled shared flag; when set, the render callback and style are skipped
 * @param listener the [ImageRenderCallback] to attach on [onLoadStart]
 * @param glideUrl the URL to assign on [onLoadStart], or null to skip URL assignment
 * @param item the [ZPItem] proto definition
 * @param componentListener the [ScreenComponent] for style resolution
 * @param viewData the [ComponentDataItem] supplying the data color
 */
internal class ImageLoadListener(
    private val imageView: PlatformImageView,
    private val isCancelled: Ref.BooleanRef,
    private val listener: ImageRenderCallback,
    private val glideUrl: GlideUrl?,
    private val item: ZPItem,
    private val componentListener: ScreenComponent,
    private val viewData: ComponentDataItem
) : ImageEventListener {

    override fun onLoadFailure(exception: GlideException?, isFirstResource: Boolean) {
        imageView.retrieveFromCache = false
        // Cleared first so a cancelled load never keeps a render callback left over from an
        // earlier load.
        imageView.imageViewListener = null
        if (!isCancelled.element) {
            imageView.imageViewListener = listener
        }
        // With a null URL the view keeps its current URL and is not refreshed.
        glideUrl?.let {
            imageView.glideUrl = it
            imageView.refreshViews()
        }
    }

    override fun onLoadCompleted() {
        // Cleared before the cancel check, so the callback is detached after every render,
        // cancelled or not.
        imageView.imageViewListener = null
        // A cancelled load skips both the rendered style and the refresh.
        if (!isCancelled.element) {
            imageView.bindCustomStyle(item,
                componentListener,
                "ZPlatformOnImageRendered",
                viewData.dataColor
            )
            imageView.refreshViews()
        }
    }
}
