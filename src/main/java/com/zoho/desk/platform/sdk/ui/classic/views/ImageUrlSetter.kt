/*
 * Receives a Glide URL and a plain URL, stores both on a PlatformImageView, chooses its load
 * listener and refreshes it. When the view is zoomable and allowCustom is set, a wrapper listener
 * is installed first. On completion the wrapper applies the "ZPlatformOnImageRendered" conditional
 * style unless changed is true, then hands over to callback. On failure it turns off cache
 * retrieval, hands over to callback and reloads. The changed flag is only read here, and only when
 * a load event fires, not when the setter runs.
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

internal class ImageUrlSetter(
    private val imageView: PlatformImageView,
    private val allowCustom: Boolean,
    private val callback: ImageRenderCallback,
    private val item: ZPItem,
    private val data: ZPlatformViewData?,
    private val changed: Ref.BooleanRef,
    private val listener: ScreenViewModel
) : (com.bumptech.glide.load.model.GlideUrl?, String?) -> Unit {

    override fun invoke(image: com.bumptech.glide.load.model.GlideUrl?, url: String?) {
        imageView.glideUrl = image
        imageView.photoUrl = url
        imageView.imageViewListener = if (imageView.zoomable && allowCustom) {
            object : ImageEventListener {
                override fun onLoadFailure(exception: com.bumptech.glide.load.engine.GlideException?, isFirstResource: Boolean) {
                    // This flag is not set back to true here, so later loads of this view also run
                    // with it false.
                    imageView.retrieveFromCache = false
                    // On a load failure the wrapper replaces itself with callback, so later loads
                    // report straight to callback.
                    imageView.imageViewListener = callback
                    // The reload prefers the Glide URL, then the plain URL. With neither, no
                    // refresh happens, but callback stays installed.
                    if (image != null) {
                        imageView.glideUrl = image
                    } else if (url != null) {
                        imageView.photoUrl = url
                    } else {
                        return
                    }
                    imageView.refreshViews()
                }

                override fun onLoadCompleted() {
                    // This reads the flag's value at completion time, so a change recorded after
                    // invoke still suppresses the rendered style.
                    if (!changed.element) {
                        item.findConditionalStyle(listener, "ZPlatformOnImageRendered")
                            ?.let { imageView.applyZoomableImageStyle(item, listener, it, data) }
                    }
                    // This is tested again rather than merged with the block above. While changed
                    // is true, the wrapper stays installed and no extra refresh runs.
                    if (!changed.element) {
                        imageView.imageViewListener = callback
                        imageView.refreshViews()
                    }
                }
            }
        } else {
            callback
        }
        // The refresh runs once per invoke with whichever listener was picked. Either stored URL
        // may be null.
        imageView.refreshViews()
    }
}
