/*
 * Supplies a size taken from the display's larger pixel dimension, so portrait and landscape give
 * the same value. Equality and hashing depend only on the held context.
 */
package app.size

import android.content.Context
import app.client.Attributes
import kotlin.math.max

class ScreenSizeResolver(
    @JvmField val context: Context,
) : SizeSource {

    override fun create(attributes: Attributes): Any {
        val metrics = context.resources.displayMetrics
        // A 1080×2340 display yields 2340.
        val maxDimension = max(metrics.widthPixels, metrics.heightPixels)
        // The same dimension instance is used for both width and height.
        val dimension = MaxDimension(maxDimension)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenSizeResolver) return false
        return context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
