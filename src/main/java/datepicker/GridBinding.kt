package datepicker

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One row of the year list. */
class GridBinding(val adapter: YearPickerAdapter, val yearText: TextView) : RecyclerView.ViewHolder(yearText) {

    /** Shows the row as the selected year: larger, bold and in the selection colour. */
    fun highlightYear(year: Int) {
        yearText.setTextColor(adapter.selectedYearOffset)
        yearText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        yearText.setTypeface(null, Typeface.BOLD)
        yearText.text = year.toString()
        yearText.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }
}
