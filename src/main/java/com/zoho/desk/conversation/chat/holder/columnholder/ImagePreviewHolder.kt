/*
 * Shows one image from a JSON object's "source" URL, with a themed loader and a themed error card
 * that offers retry. loadImage stores the object, attaches a click handler for the preview and
 * starts a Glide request. That request reports to CarouselImageLoadListener, which receives this
 * holder. The retry button simply replays loadImage with the stored object.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.carousel.CarouselImageLoadListener
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import org.json.JSONObject

internal class ImagePreviewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imagePreview = itemView.findViewById<ImageView>(R.id.image_preview)
    val errorLayout = itemView.findViewById<MaterialCardView>(R.id.error_layout)
    val loader = itemView.findViewById<ProgressBar>(R.id.loader)

    /**
     * The last object passed to loadImage, kept so retry can reload it; it is null until the first
     * load.
     */
    var imageObject: JSONObject? = null

    init {
        val errorIcon = itemView.findViewById<ImageView>(R.id.error_icon)
        val hint = itemView.findViewById<TextView>(R.id.hint)
        val retry = itemView.findViewById<TextView>(R.id.retry)
        val error = itemView.findViewById<ConstraintLayout>(R.id.error)

        // Tints the shared indeterminate drawable with the accent color so the spinner matches the
        // theme.
        DrawableCompat.setTint(
            loader.indeterminateDrawable,
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
        )

        errorIcon.apply {
            imageTintList =
                ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
        }

        hint.apply {
            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
        }

        retry.apply {
            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        }

        error.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND))

        errorLayout.apply {
            setStrokeColor(ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER)))
            strokeWidth = 3
            radius = 16f
        }

        hint.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.FAILED_TO_LOAD)

        retry.text = "Retry"
        // Does nothing before the first loadImage call, because imageObject is still null then.
        retry.setOnClickListener {
            imageObject?.let { loadImage(it) }
        }

        // Gives the preview a window-colored background with a form-field-border stroke.
        BubbleDrawableUtil.applyStrokeImageBackground(ZDThemeUtil.getColor(
            ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER),imagePreview)
    }

    fun loadImage(imageObject: JSONObject) {
        // Saved before the request starts, so retry works even when this load fails.
        this.imageObject = imageObject

        val source = imageObject.optString("source")

        // The listener is replaced on every load so a click always uses the current source.
        imagePreview.setOnClickListener(ImagePreviewClickListener(source, this))

        // Center-crops, then rounds corners by 5 dp converted to pixels.
        // DiskCacheStrategy.RESOURCE caches the transformed result, so reloads of the same source
        // can skip decoding and transforming.
        Glide.with(imagePreview)
            .load(source)
            .apply(RequestOptions())
            .transform(
                CenterCrop(),
                RoundedCorners(
                    ZDUIUtil.convertDpToPxInt(
                        5f,
                        imagePreview.context
                    )
                )
            )
            .listener(CarouselImageLoadListener(this, 1))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imagePreview)
    }
}
