/*
 * Brings the dependent view of a collapsing behaviour in line with one scroll position. It turns
 * the offset into a fraction, then sets each property whose collapsed and expanded values differ:
 * scale type, padding, position, max lines, size, text color and size, background, image tint and
 * corners. It finally reveals the view if it was invisible.
 */
package com.zoho.desk.platform.sdk.ui.animation

import kotlinx.coroutines.CoroutineScope

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import com.google.android.material.appbar.AppBarLayout

/**
 * Applies the collapsing behaviour's interpolated properties to the dependent view
 * for the current scroll offset.
 */
internal class CollapsingAnimationUpdate(
    private val totalScroll: Int,
    private val scrollOffset: Int,
    private val behaviour: ZPlatformCollapsingBehaviour,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Lets the update be passed as a suspend block that takes a CoroutineScope; the scope is not
     * used, and update runs synchronously.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        update()
    }

    fun update() {
        val c = behaviour
        // With an offset between -totalScroll and 0 this runs from 0 at offset 0 to 1 at
        // -totalScroll; for example, totalScroll 200 and offset -50 give 1 - 150/200 = 0.25.
        val scrollFraction = 1f - ((totalScroll + scrollOffset).toFloat() / totalScroll)

        // Fraction 1 gives mode 0, fraction 0 gives mode 1, and any value in between gives mode 2.
        c.positionMode = when {
            scrollFraction == 1f -> 0
            scrollFraction == 0f -> 1
            else -> 2
        }

        // The scale type switches at the midpoint rather than blending; exactly 0.5 already takes
        // the collapsed type.
        if (scrollFraction < 0.5f) {
            if (c.expandedScaleType != null) {
                ((c.dependentView as? PlatformImageView)?.imageView)?.let { it.scaleType = c.expandedScaleType!! }
            }
        } else {
            if (c.collapsedScaleType != null) {
                ((c.dependentView as? PlatformImageView)?.imageView)?.let { it.scaleType = c.collapsedScaleType!! }
            }
        }

        if (c.collapsedPadding != c.expandedPadding) {
            ZPlatformCollapsingBehaviour.applyPadding(c, scrollFraction)
        }
        if ((c.expandedLocationX != c.collapsedLocationX) || (c.expandedLocationY != c.collapsedLocationY)) {
            ZPlatformCollapsingBehaviour.applyTranslation(c, scrollFraction)
        }
        if (c.collapsedMaxLines != c.expandedMaxLines) {
            ZPlatformCollapsingBehaviour.applyMaxLines(c, scrollFraction)
        }
        if ((c.expandedWidth != c.collapsedWidth) || (c.expandedHeight != c.collapsedHeight)) {
            // The collapsed value is passed first and the expanded value second, the same order
            // used for the colors below.
            val w = ZPlatformCollapsingBehaviour.lerp(c.collapsedWidth, c.expandedWidth, scrollFraction).toInt()
            val h = ZPlatformCollapsingBehaviour.lerp(c.collapsedHeight, c.expandedHeight, scrollFraction).toInt()
            val params = c.dependentView?.layoutParams
            var changed = false
            // A result of 0 leaves that dimension untouched, and a value equal to the current one
            // does not count as a change, so layoutParams is reassigned only when width or height
            // actually moves.
            if (w != 0 && (params == null || w != params.width)) {
                params?.width = w
                changed = true
            }
            if (h != 0 && (params == null || h != params.height)) {
                params?.height = h
                changed = true
            }
            if (changed) {
                params?.let { c.dependentView?.layoutParams = it }
            }
        }
        if (c.expandedTextColor != c.collapsedTextColor && c.dependentView is TextView) {
            val color = ZPlatformCollapsingBehaviour.lerpColor(c.collapsedTextColor, c.expandedTextColor, scrollFraction)
            (c.dependentView as? TextView)?.let {
                if (it.currentTextColor != color) {
                    it.setTextColor(color)
                }
            }
        }
        val expTsize = c.expandedTextSize
        val colTsize = c.collapsedTextSize
        if (expTsize != colTsize) {
            // This matches the expanded size at fraction 0 and the collapsed size at 1; for
            // example, expanded 40 and collapsed 20 at fraction 0.25 give 40 - 20 × 0.25 = 35 px.
            val tsize = expTsize - ((expTsize - colTsize) * scrollFraction)
            (c.dependentView as? TextView)?.let {
                // The size is set only when it differs, so repeated offsets do not trigger
                // needless text relayouts.
                if (it.textSize != tsize) {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, tsize)
                }
            }
        }
        if (c.collapsedBackgroundColor != c.expandedBackgroundColor) {
            ZPlatformCollapsingBehaviour.applyBackgroundColor(c, scrollFraction)
        }
        // The tint is skipped when either side is 0, so a tint is blended only when both states
        // define one.
        if ((c.collapsedImageTint != c.expandedImageTint) && c.collapsedImageTint != 0 && c.expandedImageTint != 0) {
            val imageTint = ZPlatformCollapsingBehaviour.lerpColor(c.collapsedImageTint, c.expandedImageTint, scrollFraction)
            (c.dependentView as? ImageView)?.let {
                it.setColorFilter(imageTint, PorterDuff.Mode.SRC_IN)
                // The blended color goes both to the color filter and to the image tint list.
                ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(imageTint))
            }
        }
        if (c.collapsedCornerRadius != c.expandedCornerRadius) {
            ZPlatformCollapsingBehaviour.applyCornerRadius(c, scrollFraction)
        }
        if (c.collapsedCornerRadii != c.expandedCornerRadii) {
            ZPlatformCollapsingBehaviour.applyCornerRadii(c, scrollFraction)
        }
        // Runs last, so a view that starts hidden is first shown with its properties already set
        // for this offset.
        if (c.dependentView?.visibility == View.INVISIBLE) {
            c.dependentView?.visibility = View.VISIBLE
        }
    }
}
