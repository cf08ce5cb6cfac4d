/*
 * Maps a ZPItemStyle onto a PlatformImageView as a style callback: the shared group style helper
 * runs first, then the wrapper's radius, placeholder tint, zoom, font, ripple and scale type are
 * set. Colors come from the listener's palette manager and fonts from its font manager, both using
 * the dataColor given at construction.
 */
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
        applyGroupItemStyle(imageWrapper, listener, style, dataColor)
        imageWrapper.apply {
            // A missing radius or a value of zero or less gives null, so 0f becomes null and 8f
            // stays 8f.
            radius = style.cornerRadius?.all?.value?.takeIf { it > 0f }
            // Null when the tint id does not resolve, which replaces any earlier placeholder tint.
            placeHolderTintColor = listener.appDataProvider.paletteManager.getColor(style.tintColorId, dataColor)

            setZoomable(style.scrollStyle.isZoomEnabled)
            retainSizeOnZoom = style.scrollStyle.isZoomEnabled

            val textStyle = style.textStyle
            // Each font field is set only when non-null, so missing fields keep their earlier
            // values.
            listener.appDataProvider.fontManager.resolve(textStyle)?.let { fontStyle ->
                fontStyle.typeface?.let { typeFace = it }
                fontStyle.fontWeight?.let { fontWeight = it.toInt() }
                // The size is truncated to a whole number, so 14.7 becomes 14f.
                fontStyle.fontSize?.let { fontSize = it.toInt().toFloat() }
            }
            // The font colour is applied even when resolve returns null.
            listener.appDataProvider.paletteManager.getColor(
                textStyle.getTextColorId(),
                dataColor
            )?.let { fontColor = it.toInt() }

            applyRippleIfTappable(imageWrapper, item.actionsList)

            // contain maps to CENTER_INSIDE, center and fill both map to CENTER_CROP, and any
            // other type falls back to FIT_CENTER.
            val scaleType = when (style.imageStyle.contentType) {
                ZPImageStyle.ZPImageContentType.contain -> ImageView.ScaleType.CENTER_INSIDE
                ZPImageStyle.ZPImageContentType.center, ZPImageStyle.ZPImageContentType.fill -> ImageView.ScaleType.CENTER_CROP
                else -> ImageView.ScaleType.FIT_CENTER
            }
            this.scaleType = scaleType
            // The inner view gets the same scale type and is skipped when it is null.
            imageView?.scaleType = scaleType
        }
    }
}
