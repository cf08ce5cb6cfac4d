/*
 * Binds an image value to a platform image view. It resets the view, sets the placeholder text and
 * drawable, and hands over any bitmap or URI. It also builds a Glide URL, with headers when any
 * are given, and picks the listener for the load. A shared boolean ref records whether the
 * image-rendered style has been applied, and both listeners receive it. The ref starts true when
 * the data carries a conditional value, and the bitmap and URI branches set it.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.zoho.desk.platform.binder.core.data.ZPDataItem.ZPImageValue
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.ui.util.dpToPxInt
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindCustomStyle
import kotlin.jvm.internal.Ref

internal class ImageValueBinder(
    private val imageView: PlatformImageView,
    private val item: ZPlatformUIProto.ZPItem,
    private val component: ScreenComponent,
    private val data: ComponentDataItem
) : (ZPImageValue?) -> Unit {

    override fun invoke(value: ZPImageValue?) {
        imageView.reset()
        // Shared with the image listeners, which may apply the style later
        val imageStyleApplied = Ref.BooleanRef()
        // With a conditional value present, neither the bitmap and URI branches nor the icon
        // binding below applies the rendered style.
        imageStyleApplied.element = data.conditionalValue != null
        imageView.placeHolderText = data.placeholder
        imageView.placeHolderDrawable = value?.drawable

        // The bitmap and URI branches share one guard: if both are present, the style is bound
        // once, in the bitmap branch, and both are still assigned to the view.
        value?.bitmap?.let {

            if (!imageStyleApplied.element) {
                imageView.bindCustomStyle(item, component, "ZPlatformOnImageRendered", data.dataColor)
                imageStyleApplied.element = true
            }

            imageView.bitmap = it
        }

        value?.uri?.let {

            if (!imageStyleApplied.element) {
                imageView.bindCustomStyle(item, component, "ZPlatformOnImageRendered", data.dataColor)
                imageStyleApplied.element = true
            }

            imageView.uri = it
        }

        val isImagePreview = component.screen?.screenType == ZPScreenType.imagePreview

        // On an image preview screen, the static placeholder is a square of 100, converted by
        // dpToPxInt for this view's context.
        if (isImagePreview) {
            val maxSize = 100
            val placeHolderSize = maxSize.toFloat().dpToPxInt(imageView.context)

            imageView.showStaticPlaceholder = true
            imageView.staticPlaceHolderHeight = placeHolderSize
            imageView.staticPlaceHolderWidth = placeHolderSize
        }

        // Cache retrieval is turned on only for a zoomable view on an image-preview screen, the
        // same condition that selects ImageLoadListener below.
        imageView.retrieveFromCache = imageView.zoomable && isImagePreview

        // The icon is bound only while the style is not yet applied, so a bitmap, a URI or a
        // conditional value skips it.
        if (!imageStyleApplied.element) {
            DatePickerProperties.bindIcon(imageView, item, component, data)
        }

        val imageViewListener = ImageRenderCallback(
            imageStyleApplied,
            imageView,
            value,
            item,
            component,
            data
        )

        val url = value?.url

        // Use the request headers when there are any, else load the plain URL
        val downloadedImage = url?.headers?.map?.takeIf {
            it.isNotEmpty()
        }?.let {
            // Each header pair is added to the builder, and stringUrl is preferred over url; if
            // both are null, this branch yields null.
            LazyHeaders.Builder().apply {
                it.forEach { (headerName, headerValue) ->
                    addHeader(headerName, headerValue)
                }
            }.build().let { headers ->
                url.stringUrl?.let {
                    GlideUrl(it, headers)
                } ?: url.url?.let {
                    GlideUrl(it, headers)
                }
            }
        } ?: url?.stringUrl?.let {
            // Reached when headers are missing or empty, or when the header branch gave null;
            // stringUrl again wins over url, and with neither the result is null.
            GlideUrl(it)
        } ?: url?.url?.let {
            GlideUrl(it)
        }

        // Without a URL, only the icon bound above is shown.
        url?.let {
            // A missing signature is stored as an empty string.
            imageView.signature = it.signature.orEmpty()
            imageView.glideUrl = downloadedImage

            // On a zoomable preview, ImageLoadListener wraps the render callback and the built
            // URL; otherwise the render callback is used directly.
            imageView.imageViewListener =
                if (imageView.zoomable && isImagePreview) ImageLoadListener(
                    imageView,
                    imageStyleApplied,
                    imageViewListener,
                    downloadedImage,
                    item,
                    component,
                    data
                ) else imageViewListener

            imageView.refreshViews()
        }

        // Runs on every bind, so a call with a URL refreshes the view twice.
        imageView.refreshViews()
    }
}
