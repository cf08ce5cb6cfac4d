package datepicker

import android.view.View
import android.widget.TextView
import app.dispatch.ChatClickListener
import app.platform.actions.ElementBase
import com.zoho.desk.ui.datetimepicker.R

class DayViewHolder(
    val dialog: DatePickerDialog,
    view: View
) : ElementBase(view) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var day: DateSelection

    val dayView = view.findViewById<TextView>(R.id.z_desk_sdk_dt_picker_day_view)

    init {
        // Set once here; it is not rebound per day.
        view.setOnClickListener(ChatClickListener(this, 25))
    }
}
