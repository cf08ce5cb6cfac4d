/*
 * A RecyclerView row holding a month title's text view and the view that contains it.
 */
package datepicker

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

data class MonthHeaderHolder(
    val parentView: View,
    val monthName: TextView
) : RecyclerView.ViewHolder(parentView) {

    override fun toString(): String {
        return "MonthHeaderContainer(parentView=$parentView, monthName=$monthName)"
    }
}
