package datepicker

import android.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Calendar

class PickerClickListener(
    val target: AlertDialog,
    val dialog: Any,
    val handlerType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.handlerType) {
            // handlerType 0 opens the year picker. Any other value dismisses target and then runs
            // the callback.
            0 -> {
                val datePickerDialog = this.target as DatePickerDialog
                val layoutManager = this.dialog as LinearLayoutManager
                val adapter = datePickerDialog.yearPickerAdapter
                // Falls back to accentColor when weekdayColorOverride is null.
                adapter.selectedYearOffset = datePickerDialog.weekdayColorOverride ?: datePickerDialog.accentColor
                // This is the row index. For 1995 it is 95.
                val position = datePickerDialog.selectedDate.get(Calendar.YEAR) - datePickerDialog.minYear
                // Keep two years visible above the selected one when possible
                val offsetPosition = position - 2
                if (offsetPosition >= 0) {
                    layoutManager.scrollToPositionWithOffset(offsetPosition, 0)
                } else {
                    // For the first two years there is no room for an offset, so the position is
                    // passed to scrollToPosition directly.
                    datePickerDialog.yearPickerView.scrollToPosition(position)
                }
                datePickerDialog.setYearPickerVisible(true)
            }
            else -> {
                val chatActionLambda = this.dialog as () -> Unit
                this.target.dismiss()
                chatActionLambda.invoke()
            }
        }
    }
}
