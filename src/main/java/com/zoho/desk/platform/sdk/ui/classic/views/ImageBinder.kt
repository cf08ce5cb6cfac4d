/*
 * Binds view data to a PlatformImageView in one pass. It resets the view, applies the item style,
 * and copies placeholder text, icon and raw image data. It then configures preview caching, either
 * starts a URL download or applies icon styling, and finishes with accessibility and a refresh. A
 * shared Ref.BooleanRef named rendered is handed to StyleChangeTracker, ImageRenderCallback and
 * ImageUrlSetter. Once it is true, icon styling and the image-rendered styling in the load
 * callback are skipped.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.sdk.ui.util.emptyToNull
import com.zoho.desk.platform.sdk.ui.util.dpToPx
import android.graphics.Bitmap
import android.net.Uri
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyAccessibility
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyZoomableImageStyle
import com.zoho.desk.platform.sdk.ui.classic.findConditionalStyle
import com.zoho.desk.platform.sdk.ui.classic.hasTapAction
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import kotlin.jvm.internal.Ref

/**
 * Binds image data, placeholders and rendered-state styles to a classic image view.
 */

internal object ImageBinder {

    @JvmStatic
    internal fun bindIcon(
        imageView: PlatformImageView,
        item: ZPItem,
        viewData: ZPlatformViewData?,
        rendered: Boolean,
        host: ScreenViewModel
    ) {
        // Once an image has rendered, icon styling is never applied.
        if (rendered) return
        val iconName = viewData?.imageValue?.placeHolderText?.let {
            it.emptyToNull()
        }
        // With no placeholder text, the ZPlatformOnIconRendered conditional style is tried before
        // the item's base style. With placeholder text, the base style is tried first. If neither
        // exists, nothing is applied.
        val style = if (iconName == null) {
            item.findConditionalStyle(
                host, "ZPlatformOnIconRendered"
            ) ?: item.style ?: return
        } else {
            item.style ?: item.findConditionalStyle(
                host, "ZPlatformOnIconRendered"
            ) ?: return
        }
        imageView.applyZoomableImageStyle(
            item, host, style, viewData
        )
    }

    @JvmStatic
    internal fun bindImage(
        imageView: PlatformImageView,
        viewData: ZPlatformViewData?,
        item: ZPItem,
        host: ScreenViewModel
    ) {
        // Reset comes first, so everything below applies to a cleared view.
        imageView.reset()

        // rendered starts false and is shared by reference, so a change made by any holder is seen
        // by the checks here and in the callbacks.
        val rendered = Ref.BooleanRef()

        val listener = StyleChangeTracker(rendered, item, imageView, host, viewData)

        // StyleChangeTracker receives rendered, so its value may already be set when the checks
        // below read it.
        item.applyItemStyle(host, viewData, listener)

        // With null viewData, only the accessibility and refresh steps below run.
        if (viewData != null) {
            val text = viewData.imageValue?.placeHolderText?.let {
                it.emptyToNull()
            }
            if (text != null) {
                imageView.placeHolderText = text
            }
            viewData.imageValue?.placeHolderIcon?.let {
                imageView.placeHolderDrawable = it
            }

            (viewData.imageValue?.rawData as? Bitmap)?.let {

                // A Bitmap in rawData counts as an immediate render. The image-rendered style is
                // applied at most once, rendered is set, and only then is the bitmap assigned.
                if (!rendered.element) {
                    if (!rendered.element) {
                        item.findConditionalStyle(
                            host, "ZPlatformOnImageRendered"
                        )?.let { style ->
                            imageView.applyZoomableImageStyle(
                                item, host, style, viewData
                            )
                        }
                    }
                    rendered.element = true
                }
                imageView.bitmap = it
            }

            (viewData.imageValue?.rawData as? Uri)?.let {
                // A Uri is treated the same way as a Bitmap: style once, mark rendered, then
                // assign.
                if (!rendered.element) {
                    if (!rendered.element) {
                        item.findConditionalStyle(
                            host, "ZPlatformOnImageRendered"
                        )?.let { style ->
                            imageView.applyZoomableImageStyle(
                                item, host, style, viewData
                            )
                        }
                    }
                    rendered.element = true
                }
                imageView.uri = it
            }

            (viewData.imageValue?.rawData as? String)?.let {
                // A String rawData only becomes the signature and does not mark the image as
                // rendered.
                imageView.signature = it
            }

            // onRefresh supplies the screen type. A null host callback gives null, which is never
            // imagePreview.
            val screenType = host.onRefresh?.invoke()
            val isPreview = screenType == ZPlatformUIProtoConstants.ZPScreenType.imagePreview

            if (screenType == ZPlatformUIProtoConstants.ZPScreenType.imagePreview) {
                // The preview placeholder is a square of 100 dp per side, converted to pixels for
                // this view's context.
                val cropHeight = 100f.dpToPx(imageView.context).toInt()
                imageView.showStaticPlaceholder = true
                imageView.staticPlaceHolderHeight = cropHeight
                imageView.staticPlaceHolderWidth = cropHeight
            }
            // Cache retrieval is on only for a zoomable view on an image-preview screen; every
            // other combination sets it false.
            imageView.retrieveFromCache = imageView.zoomable && isPreview

            // Applies icon styling before any download, unless a Bitmap or Uri already marked the
            // image rendered.
            bindIcon(imageView, item, viewData, rendered.element, host)

            val callback = ImageRenderCallback(
                viewData = viewData,
                item = item,
                host = host,
                imageView = imageView,
                rendered = rendered
            )

            // A download starts only when both a photo URL and a utility bridge exist. The
            // callback and setter share rendered with this method.
            val imageUrl = viewData.imageValue?.photoURL
            val bridge = host.utilityBridge

            if (imageUrl != null && bridge != null) {
                bridge.downloadImage(
                    imageUrl,
                    ImageUrlSetter(
                        imageView, isPreview, callback, item, viewData,
                        rendered, host
                    )
                )
            } else {
                // Without a URL or bridge, icon styling is attempted again here.
                bindIcon(imageView, item, viewData, rendered.element, host)
            }

        }

        // These steps run even for null viewData, which then passes a null accessibility value.
        val hasClickListener = item.hasTapAction()
        val accessibilityConfig = ZPlatformSDK.getConfiguration(host.appDataHolder.appId).accessibility
        imageView.applyAccessibility(viewData?.accessibilityValue, accessibilityConfig, hasClickListener)

        imageView.refreshViews()
    }
}
