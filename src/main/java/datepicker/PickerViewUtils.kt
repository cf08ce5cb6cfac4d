package datepicker

import android.content.Context
import android.util.TypedValue
import android.view.View

/** This many dp in pixels for the context's display. */
fun Int.toPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)

/** Removes the view's background. */
fun View.clearBackground() {
    background = null
}
