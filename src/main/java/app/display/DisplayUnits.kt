package app.display

import android.content.Context

/**
 * Pixel/dp conversion of the display the context is on (used by
 * AppUtils.computeHorizontalInset).
 */
object DisplayUnits {
    fun pxToDp(px: Int, context: Context): Float = px / context.resources.displayMetrics.density
}
