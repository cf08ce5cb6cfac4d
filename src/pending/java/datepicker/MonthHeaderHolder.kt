package datepicker

import android.view.View
import android.widget.TextView
import app.platform.actions.ElementBase

data class MonthHeaderHolder(
    val parentView: View,
    val monthName: TextView
) : ElementBase(parentView) {

    override fun toString(): String {
        // Reports the name MonthHeaderContainer instead of the class name.
        return "MonthHeaderContainer(parentView=$parentView, monthName=$monthName)"
    }
}
