/*
 * Helpers for image requests: whether a request may load at a size other than the one asked for,
 * and which drawable to show, chosen from a placeholder, a resource ID or a fallback.
 */
package app.imageloading

import android.graphics.drawable.Drawable
import app.platform.model.PlaceholderDrawable
import app.request.DefaultInterceptor
import app.request.ImageRequest
import app.size.ScreenSizeResolver
import coil.size.Precision
import com.squareup.wire.o_2

internal object DrawableUtils {
    val defaultInterceptor = DefaultInterceptor()
    
    fun allowInexactSize(request: ImageRequest): Boolean {
        return when (request.precision) {
            Precision.EXACT -> false
            Precision.INEXACT -> true
            Precision.AUTOMATIC -> {
                // Inexact only without an explicit size and with a screen-sized target.
                request.defined.sizeResolver == null && request.sizeResolver is ScreenSizeResolver
            }
        }
    }
    
    /**
     * Precedence is placeholder, then resId, then fallback; resId 0 yields null, and a nonzero ID
     * that resolves to nothing throws IllegalStateException naming the ID.
     */
    fun resolveDrawable(
        request: ImageRequest, placeholder: PlaceholderDrawable?, resId: Int?, fallback: Drawable?
    ): Drawable? {
        return when {
            placeholder != null -> placeholder
            resId != null -> {
                when (resId) {
                    0 -> null
                    else -> checkNotNull(o_2.d0(request.context, resId)) { "Invalid resource ID: $resId" }
                }
            }
            else -> fallback
        }
    }
}
