/*
 * Holds one day cell's text view and the DateSelection it shows, and sends taps on the cell to a
 * DayClickListener built with this holder.
 */
package datepicker

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.ui.datetimepicker.R

class DayViewHolder(
    val dialog: DatePickerDialog,
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var day: DateSelection

    /** The dialog under the name app.dispatch.ChatClickListener reads. */
    val picker: DatePickerDialog get() = dialog

    val dayView = view.findViewById<TextView>(R.id.z_desk_sdk_dt_picker_day_view)

    init {
        view.setOnClickListener(DayClickListener(this))
    }
}
