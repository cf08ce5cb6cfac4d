package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.view.R

/**
 * Handles image value changes for an [ImageView]. When a [ZPDataItem.ZPImageValue] with a
 * [Drawable][android.graphics.drawable.Drawable] is available, it is set as the
 * view's image. Otherwise the drawable named by the item's placeholder is loaded,
 * if a placeholder is given.
 *
 * @param imageView the [ImageView] to bind the image to
 * @param item the [ZPItem] proto definition (used for placeholder lookup)
 */
internal class ImageViewBinder(
    private val imageView: ImageView,
    private val item: ZPItem
) : (ZPDataItem.ZPImageValue?) -> Unit {
    override fun invoke(value: ZPDataItem.ZPImageValue?) {
        value?.drawable?.let { drawable ->
            imageView.setImageDrawable(drawable)
        } ?: run {
            // An empty placeholder counts as a missing one, so nothing is loaded and the current
            // image stays.
            val placeholderString = item.input?.placeholder?.takeIf { it.isNotEmpty() }
            placeholderString?.let {
                // getIdentifier returns 0 rather than throwing when no drawable has that name; the
                // default drawable is used when the lookup throws or finds no drawable.
                val imgRes = try {
                    imageView.context.resources.getIdentifier(it, "drawable", imageView.context.packageName)
                        .takeIf { id -> id != 0 } ?: R.drawable.ic_zplatform_default
                } catch (e: Exception) { R.drawable.ic_zplatform_default }

                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, imgRes))
            }
        }
    }
}
