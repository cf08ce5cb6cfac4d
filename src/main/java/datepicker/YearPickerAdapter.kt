/*
 * Lists the years 1900 to 2100 as one text row each. The row for selectedYear gets the highlight
 * style, and every row gets a click listener that carries its own year and position. pickerHost
 * stays null until set, and the click handling does nothing on the dialog until it is.
 */
package datepicker

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class YearPickerAdapter(var selectedYear: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val minYear = 1900
    val maxYear = 2100
    /**
     * Read as a colour, as tintColor shows.
     */
    var selectedYearOffset: Int = 0
    var textColor: Int = 0
    /** The classic engine's name for [selectedYearOffset], the selected year's colour. */
    var tintColor: Int
        get() = selectedYearOffset
        set(value) { selectedYearOffset = value }
    var pickerHost: YearPickerHost? = null

    override fun getItemCount(): Int {
        // 2100 - 1900 + 1 = 201 rows. Position p shows year 1900 + p, so position 0 is 1900 and
        // 200 is 2100.
        return (this.maxYear - this.minYear) + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gridBinding = holder as GridBinding
        val year = this.minYear + position
        val textView = gridBinding.yearText
        if (year == this.selectedYear) {
            gridBinding.highlightYear(year)
        } else {
            textView.setTextColor(gridBinding.adapter.textColor)
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, style 0 is Typeface.NORMAL and alignment 4 is
            // View.TEXT_ALIGNMENT_CENTER.
            textView.setTextSize(2, 16.0f)
            textView.setTypeface(null, 0)
            textView.text = year.toString()
            textView.textAlignment = 4
        }
        // A new listener is made on each bind, so it always holds the year and position this
        // holder shows now.
        textView.setOnClickListener(MonthSelectClickListener(this, gridBinding, year, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        textView.isClickable = true
        textView.isFocusable = true
        // 16 is converted with toPx and applied to the top and bottom only.
        val padding = 16.toPx(textView.context).toInt()
        textView.setPadding(0, padding, 0, 16.toPx(textView.context).toInt())
        return GridBinding(this, textView)
    }
}
