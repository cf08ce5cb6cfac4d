package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.widget.ImageView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPImageStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView

/**
 * Style handler for [PlatformImageView] components. Applies the generic item style,
 * then the image-specific fields (corner radius, placeholder tint, zoom, placeholder
 * font, ripple and content type).
 */
class ImageViewStyleUpdater(
    val imageWrapper: PlatformImageView,
    val listener: ScreenComponent,
    val dataColor: Int?,
    val item: ZPItem,
) : (ZPItemStyle) -> Unit {
    override fun invoke(
        style: ZPItemStyle,
    ) {
        imageWrapper.applyGroupItemStyle(listener, style, dataColor, 8)
        imageWrapper.apply {
            // A zero, negative or missing radius is passed as null.
            setRadius(style.cornerRadius?.all?.value?.takeIf { it > 0f })
            setPlaceHolderTintColor(listener.appDataProvider.paletteManager.getColor(style.tintColorId, dataColor))

            // Retaining size always follows the zoom flag.
            setZoomable(style.scrollStyle.isZoomEnabled)
            setRetainSizeOnZoom(style.scrollStyle.isZoomEnabled)

            val textStyle = style.textStyle
            listener.appDataProvider.fontManager.resolveFontStyle(textStyle)?.let { fontStyle ->
                fontStyle.typeface?.let(this::setTypeFace)
                fontStyle.fontWeight?.let { setFontWeight(it.toInt()) }
                // Any fraction is dropped before conversion, e.g. 14.6 becomes 14f.
                fontStyle.fontSize?.let { setFontSize(it.toInt().toFloat()) }
            }
            // The font colour is applied even when resolveFontStyle returns null.
            listener.appDataProvider.paletteManager.getColor(
                textStyle.getTextColorId(),
                dataColor
            )?.let { setFontColor(it.toInt()) }

            imageWrapper.applyRippleIfTappable(item.actionsList)

            // fill_crop shares CENTER_CROP with center_crop. Unset or other types fall back to
            // FIT_CENTER.
            val scaleType = when (style.imageStyle.contentType) {
                ZPImageStyle.ZPImageContentType.center_inside -> ImageView.ScaleType.CENTER_INSIDE
                ZPImageStyle.ZPImageContentType.center_crop, ZPImageStyle.ZPImageContentType.fill_crop -> ImageView.ScaleType.CENTER_CROP
                else -> ImageView.ScaleType.FIT_CENTER
            }
            setScaleType(scaleType)
            // The inner imageView, when present, gets the same scale type as the wrapper.
            imageView?.scaleType = scaleType
        }
    }
}
