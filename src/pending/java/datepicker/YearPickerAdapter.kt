package datepicker

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.D0_2
import androidx.recyclerview.widget.a0_2
import androidx.recyclerview.widget.o0_2
import app.screen.scaffold.AnimationEffect
import com.zoho.desk.asap.asap_community.CommunityCallbackHandler

/**
 * Lists the years minYear to maxYear. Position 0 is 1900, so there are 201 items.
 */
class YearPickerAdapter(var selectedYear: Int) : a0_2<D0_2>() {
    val minYear = 1900
    val maxYear = 2100
    var selectedYearOffset: Int = 0
    var textColor: Int = 0
    var pickerHost: CommunityCallbackHandler? = null

    override fun getItemCount(): Int {
        return (this.maxYear - this.minYear) + 1
    }

    override fun onBindViewHolder(holder: D0_2, position: Int) {
        val gridBinding = holder as GridBinding
        val year = this.minYear + position
        val textView = gridBinding.yearText
        // Non-selected rows reset size (16sp), normal typeface and centering, because a recycled
        // view may still carry the highlight style.
        if (year == this.selectedYear) {
            gridBinding.highlightYear(year)
        } else {
            textView.setTextColor(gridBinding.adapter.textColor)
            textView.setTextSize(2, 16.0f)
            textView.setTypeface(null, 0)
            textView.text = year.toString()
            textView.textAlignment = 4
        }
        // A new listener on every bind, so it captures this row's current year and position.
        textView.setOnClickListener(MonthSelectClickListener(this, gridBinding, year, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): D0_2 {
        val textView = TextView(parent.context)
        textView.layoutParams = o0_2(-1, -2)
        textView.isClickable = true
        textView.isFocusable = true
        // 16dp of padding at the top and bottom only.
        val padding = AnimationEffect.dpToPx(16, textView.context)
        textView.setPadding(0, padding, 0, AnimationEffect.dpToPx(16, textView.context))
        return GridBinding(this, textView)
    }
}
