/*
 * Displays an image in a FrameLayout from a bitmap, Uri, GlideUrl or URL string, with optional
 * rounded corners, tint, progress bar and placeholder text or drawable. Callers set the public
 * properties and then call refreshViews. That call creates the child views on first use, applies
 * text and scale settings, and then does one of three things: sets the bitmap directly, starts a
 * Glide request, or falls back to applyStaticPlaceholder when no source is set. Glide requests
 * start in a coroutine on the main dispatcher and report back through ImageLoadListener, whose
 * callbacks clear the placeholder tint and forward to imageViewListener.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.zoho.desk.platform.sdk.view.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlatformImageView(context: Context) : FrameLayout(context) {
    /**
     * Selects the request path in refreshViews; on that path, zoomable views show the progress bar
     * while loading and retainSizeOnZoom is not applied.
     */
    var retrieveFromCache: Boolean = false
    var imageViewListener: ImageEventListener? = null
    /**
     * Created once by refreshViews; its concrete type is fixed by zoomable at that moment, so
     * later changes to zoomable do not replace it.
     */
    var imageView: RoundedCornerDelegate? = null
    private var progressBar: ProgressBar? = null
    private var placeholderTextView: TextView? = null
    /**
     * When non-empty, it stops placeHolderRes and placeHolderDrawable from being used as Glide
     * placeholders; when non-null and no source is set, applyStaticPlaceholder shows it in place
     * of the image.
     */
    var placeHolderText: String? = null
    var fontColor: Int? = null
    /**
     * Applied in pixels, not scaled units.
     */
    var fontSize: Float? = null
    /**
     * Passed as the style argument of TextView.setTypeface together with the current typeface, so
     * it applies on top of typeFace.
     */
    var fontWeight: Int? = null
    var typeFace: Typeface? = null
    /**
     * Read when the child views are first created: it picks ZPSeekToAdapter over
     * RoundedCornerDelegate and is the only case that creates a progress bar.
     */
    var zoomable: Boolean = false
    /**
     * Set on the image view on every refresh and, when a corner radius is present, picks the Glide
     * scaling transform.
     */
    var scaleType: ScaleType = ScaleType.FIT_CENTER
    var photoUrl: String? = null
    var glideUrl: GlideUrl? = null
    var uri: Uri? = null
    /**
     * Takes priority over uri, glideUrl and photoUrl and is set directly, with no Glide request.
     */
    var bitmap: Bitmap? = null
    /**
     * Applied after the options built in refreshViews, so values set here take precedence over
     * them.
     */
    var glideOptions: BaseRequestOptions<*>? = null
    var placeHolderRes: Int? = null
    var placeHolderTintColor: Int? = null
    /**
     * When true, Glide gets no placeholder, the progress bar shows during loading, and with no
     * source the static size fields are applied.
     */
    var showStaticPlaceholder: Boolean = false
    var placeHolderDrawable: Drawable? = null
    /**
     * -1 leaves the image view's layout height untouched; any other value is used, in pixels, only
     * when showStaticPlaceholder is true.
     */
    var staticPlaceHolderHeight: Int = -1
    /**
     * Same rule as staticPlaceHolderHeight, for the width.
     */
    var staticPlaceHolderWidth: Int = -1
    /**
     * Corner radius in dp, converted to pixels; ignored when the background is a RoundedDrawable
     * with a corner radius of its own.
     */
    var radius: Float? = null
    /**
     * Read only on the non-cache request path, where it makes Glide load at the original size.
     */
    var retainSizeOnZoom = false
    /**
     * -1 keeps the progress bar's wrap-content size; any other value is used for both its width
     * and height.
     */
    var progressBarSize = -1
    /**
     * Wrapped in an ObjectKey as the Glide request signature, so changing it gives the same source
     * a different cache key.
     */
    var signature: String = ""

    fun getImageView(): ImageView? = imageView

    /**
     * Kotlin already generates a JVM setter named setImageViewListener for the property, so this
     * function is exported under a different JVM name.
     */
    @JvmName("attachImageViewListener")
    fun setImageViewListener(listener: ImageEventListener) {
        imageViewListener = listener
    }

    /**
     * Exported under another JVM name because the zoomable property already produces a JVM setter
     * called setZoomable.
     */
    @JvmName("applyZoomable")
    fun setZoomable(zoomable: Boolean) {
        this.zoomable = zoomable
    }

    // Clear All Attr
    fun reset() {
        imageViewListener = null
        placeHolderText = null
        fontColor = null
        fontSize = null
        scaleType = ScaleType.FIT_CENTER
        photoUrl = null
        glideUrl = null
        uri = null
        bitmap = null
        glideOptions = null
        placeHolderRes = null
        placeHolderTintColor = null
        showStaticPlaceholder = false
        placeHolderDrawable = null
        radius = null
        zoomable = false
        retainSizeOnZoom = false
        retrieveFromCache = false
        signature=""
    }

    fun refreshViews() {
        invalidate()

        // Child views are added only once and reused on later refreshes; each refresh then
        // reapplies the current settings to them.
        if (imageView == null) {
            imageView = if (zoomable) ZPSeekToAdapter(context) else RoundedCornerDelegate(context, null)
            imageView?.let {
                it.id = R.id.z_platform_image_view
                it.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
                it.scaleType = scaleType
                addView(it)
            }
        }

        // The progress bar exists only if zoomable was true on some refresh; otherwise the later
        // progressBar calls do nothing.
        if (progressBar == null && zoomable) {
            progressBar = ProgressBar(context)
            progressBar?.let {
                it.id = R.id.z_platform_progress_view
                it.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                addView(it)
            }
        }

        // The text view is created on the first refresh that has text and is kept afterwards, even
        // if the text is later cleared.
        if (placeholderTextView == null && placeHolderText != null) {
            placeholderTextView = TextView(context)
            placeholderTextView?.let {
                it.id = R.id.z_platform_text_view
                it.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                addView(it)
            }
        }

        if (progressBarSize != -1) {
            progressBar?.layoutParams?.height = progressBarSize
            progressBar?.layoutParams?.width = progressBarSize
        }
        placeholderTextView?.let {
            // The text shows only when neither placeholder image is set; for example, text plus
            // placeHolderRes keeps the text view gone here.
            it.visibility =
                if (placeHolderRes == null && placeHolderDrawable == null) VISIBLE else GONE
            placeHolderText?.let { text -> it.text = text }
            fontColor?.let { text -> it.setTextColor(text) }
            fontSize?.let { text -> it.setTextSize(TypedValue.COMPLEX_UNIT_PX, text) }
            typeFace?.let { text -> it.typeface = text }
            fontWeight?.let { text -> it.setTypeface(it.typeface, text) }
        }

        imageView?.scaleType = scaleType
        // Removes a tint left by an earlier refresh before this one decides whether to apply its
        // own.
        imageView?.clearColorFilter()
        // Restores match-parent size, undoing any static placeholder size that
        // applyStaticPlaceholder set on an earlier refresh.
        imageView?.layoutParams?.let {
            it.width = LayoutParams.MATCH_PARENT
            it.height = LayoutParams.MATCH_PARENT
            imageView?.requestLayout()
        }

        imageView?.let { thisImage ->

            val background = (background as? RoundedDrawable)
            // A RoundedDrawable background's radius wins over radius; otherwise radius is
            // converted from dp, for example 8 at a density of 2.0 gives 16 px.
            val backgroundRadius = background?.cornerRadius
            val cornerRadius = backgroundRadius ?: (radius?.run {
                (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    this, context.resources.displayMetrics
                ))
            })

            cornerRadius?.run {
                thisImage.radius = this
                imageView?.let {
                    it.radius = this
                    it.requestLayout()
                }
            }
            val imgBitmap = bitmap
            if (imgBitmap != null) {
                thisImage.setImageBitmap(imgBitmap)
                thisImage.visibility = VISIBLE
            } else {
                // uri is preferred over glideUrl, then photoUrl; the first non-null one becomes
                // Glide's model.
                val image = uri ?: glideUrl ?: photoUrl
                if (image != null) {
                    // Shown when zoomable is combined with the cache path, or when static
                    // placeholder mode suppresses Glide placeholders.
                    progressBar?.visibility =
                        if ((zoomable && retrieveFromCache) || showStaticPlaceholder)
                            VISIBLE else GONE

                    // The resource placeholder is used only when there is no placeholder text;
                    // with text present, buttonRes is -1 and the next line turns that into null.
                    val buttonRes =
                        if (placeHolderText.isNullOrEmpty() && placeHolderRes != null) placeHolderRes else -1
                    val placeholderResource = if (buttonRes == -1) null else buttonRes

                    val placeholder =
                        if (!placeHolderText.isNullOrEmpty()) null else placeHolderDrawable

                    // Truncated to whole pixels, for example 16.7 becomes 16; it is 0 when there
                    // is no radius, which skips the rounded transforms.
                    val roundedRadius = cornerRadius?.toInt() ?: 0

                    var options = RequestOptions()
                    // Caches both the source data and the transformed result on disk.
                    options = options.diskCacheStrategy(DiskCacheStrategy.ALL)

                    if (!showStaticPlaceholder) {
                        // The drawable placeholder is set after the resource one, so it replaces
                        // it when both are present.
                        if (placeholderResource != null) {
                            options = options.placeholder(placeholderResource).fitCenter()
                        }

                        if (placeholder != null) {
                            options = options.placeholder(placeholder)
                        }
                    }

                    if (roundedRadius > 0) {

                        // Scaling runs before rounding, so the corners are cut on the scaled
                        // bitmap; CENTER maps to CenterInside and every other non-crop type maps
                        // to FitCenter.
                        options = when (scaleType) {
                            ScaleType.CENTER_INSIDE -> options.transform(
                                CenterInside(),
                                RoundedCorners(roundedRadius)
                            )

                            ScaleType.CENTER_CROP -> options.transform(
                                CenterCrop(),
                                RoundedCorners(roundedRadius)
                            )

                            ScaleType.CENTER -> options.transform(
                                CenterInside(),
                                RoundedCorners(roundedRadius)
                            )

                            else -> options.transform(
                                FitCenter(),
                                RoundedCorners(roundedRadius)
                            )
                        }
                    }


                    if (glideOptions != null) {
                        options.apply(glideOptions!!)
                    }

                    placeHolderTintColor?.let {
                        // Tints the placeholder only; the filter is cleared once the image has
                        // loaded.
                        imageView?.setColorFilter(it)
                    }

                    // This path starts its request with placeholder -1 and never applies
                    // retainSizeOnZoom; the other path picks its placeholder from
                    // showStaticPlaceholder and buttonRes.
                    if (retrieveFromCache) {
                        // Reads imageViewListener when the callback runs, so it reaches whichever
                        // listener is attached at that time.
                        val loadFailedCallback: (GlideException?, Boolean) -> Unit = { glideException, isFirstResource ->
                            imageViewListener?.onLoadFailure(glideException, isFirstResource)
                        }
                        // Clears the placeholder tint before notifying, so the loaded image is
                        // shown untinted.
                        val loadCompletedCallback: () -> Unit = {
                            thisImage.clearColorFilter()
                            imageViewListener?.onLoadCompleted()
                        }
                        // Snapshots the source, options and signature so the coroutine uses this
                        // refresh's values even if the properties change before it runs.
                        val drawable = image
                        val opt = options
                        val sig = signature
                        thisImage.visibility = VISIBLE
                        // Dispatchers.Main posts the block, so the request starts after
                        // refreshViews returns rather than inside it.
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                // The request is skipped when the context fails its isAlive check,
                                // leaving the view visible without a new image.
                                if (thisImage.context.isAlive) {
                                    // opt is applied after placeholder(-1), so a placeholder set
                                    // in the options replaces it.
                                    Glide.with(thisImage.context).load(drawable).signature(ObjectKey(sig)).listener(
                                        ImageLoadListener(
                                            loadFailedCallback,
                                            thisImage,
                                            loadCompletedCallback
                                        )
                                    ).placeholder(-1).apply(opt).into(thisImage)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        val loadFailedCallback: (GlideException?, Boolean) -> Unit = { glideException, isFirstResource ->
                            imageViewListener?.onLoadFailure(glideException, isFirstResource)
                        }
                        val loadCompletedCallback: () -> Unit = {
                            thisImage.clearColorFilter()
                            imageViewListener?.onLoadCompleted()
                        }
                        val drawable = image
                        // Evaluates to -1 when showStaticPlaceholder is true; otherwise it is
                        // buttonRes, which is placeHolderRes when there is no placeholder text.
                        val thisPlaceholder = if (showStaticPlaceholder) -1 else buttonRes
                            ?: -1
                        val opt = options
                        val sig = signature
                        // Captured with the other values so a later change to retainSizeOnZoom
                        // does not affect this pending request.
                        val retainSize = retainSizeOnZoom
                        thisImage.visibility = VISIBLE
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                if (thisImage.context.isAlive) {
                                    // opt is applied last, after the placeholder and any size
                                    // override, so anything it sets takes precedence over both.
                                    val builder = Glide.with(thisImage.context)
                                        .load(drawable)
                                        .signature(ObjectKey(sig))
                                        .listener(
                                            ImageLoadListener(
                                                loadFailedCallback,
                                                thisImage,
                                                loadCompletedCallback
                                            )
                                        )
                                        .placeholder(thisPlaceholder)
                                    (if (retainSize) OverrideToOriginalSize(builder) else builder)
                                        .apply(opt).into(thisImage)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                } else {
                    // With neither a bitmap nor a source, placeholder text or a placeholder image
                    // is shown without Glide.
                    applyStaticPlaceholder(thisImage)
                }
            }
        }
    }

    /**
     * Hides the progress bar and shows either the placeholder text, hiding the image, or a
     * placeholder drawable in the image view; if neither is available, the image view is left as
     * it was.
     */
    fun applyStaticPlaceholder(thisImage: RoundedCornerDelegate) {
        progressBar?.visibility = GONE
        placeHolderText?.run {
            placeholderTextView?.visibility = VISIBLE
            thisImage.visibility = GONE
        } ?: run {
            // placeHolderDrawable is preferred over loading placeHolderRes from resources.
            val drawableReference = placeHolderDrawable ?: placeHolderRes?.run {
                ContextCompat.getDrawable(context, this)
            }
            drawableReference?.let { placeHolder ->
                if (showStaticPlaceholder) {
                    if (staticPlaceHolderHeight != -1) {
                        thisImage.layoutParams.height = staticPlaceHolderHeight
                    }
                    if (staticPlaceHolderWidth != -1) {
                        thisImage.layoutParams.width = staticPlaceHolderWidth
                    }
                }
                thisImage.visibility = VISIBLE
                thisImage.setImageDrawable(placeHolder)
                // Unlike the Glide path, nothing clears this tint until the next refreshViews
                // call.
                placeHolderTintColor?.let { thisImage.setColorFilter(it) }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured against this view's specs before FrameLayout's own pass measures
        // them again and sets this view's size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
