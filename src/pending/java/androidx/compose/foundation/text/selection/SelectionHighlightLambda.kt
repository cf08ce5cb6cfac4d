/*
 * Builds a draw callback for a selection handle: it creates a round handle image whose radius is
 * half the smaller side of the cache size, and makes a tint filter from the color h. It then
 * returns the cache's onDraw result for a g_2 set to its drawing branch.
 */
package androidx.compose.foundation.text.selection

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import draw.DrawCache
import drawing.HandleDrawing
import geometry.SizeValues
import paint.BlendFilterFactory
import paint.ColorConversions
import paint.TintFilter
import kotlin.jvm.internal.Lambda

class h_2(@JvmField val h: Long, @JvmField val i: Function0<*>?, @JvmField val j: Boolean) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(object_: Any?): Any? {

        val c = object_ as DrawCache

        val cornerRadius = HandleDrawing.createHandleImage(c, SizeValues.smallerSide(c.params.size()) / 2.0f)

        val selectionUtilsColor = this.h
        val colorParser = selectionUtilsColor
        val sdkInt = Build.VERSION.SDK_INT
        // From API 29 a blend-mode factory builds the filter; older levels convert the color to
        // ARGB and use a PorterDuffColorFilter with the mode mapped from the same code.
        val colorFilter: ColorFilter = if (sdkInt >= 29) {
            BlendFilterFactory.instance.create(colorParser, 5)
        } else {
            val params = ColorConversions.toArgb(colorParser)
            val onModified: PorterDuff.Mode = ColorConversions.toPorterDuffMode(5)
            PorterDuffColorFilter(params, onModified)
        }
        val tintFilter = TintFilter(colorParser, 5, colorFilter)

        // In g_2, i becomes the draw condition, the image the shape, the tint filter the filter,
        // and j the horizontal mirror flag.
        return c.onDraw(g_2(0, i, cornerRadius, tintFilter, j))
    }
}
