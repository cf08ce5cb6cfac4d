/*
 * Routes a tap to the action picked by the caseIndex given at construction. Indices 0 to 2 choose
 * which item the dialog shows. Index 3 toggles the AM/PM index within the time limits, 4 cancels,
 * and 5 confirms the time and dismisses. Any other index shows the dialog if it is hidden, and all
 * state is read from and written to the shared TimePickerDialog.
 */
package app.timepicker

import android.view.View

class TimePickerClickListener(
    val dialog: TimePickerDialog,
    val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> dialog.setCurrentItemShowing(0, false)
            1 -> dialog.setCurrentItemShowing(1, false)
            2 -> dialog.setCurrentItemShowing(2, false)
            // Switches between AM and PM when the time limits allow it
            3 -> run {
                // The limits must be non-null here, as !! throws otherwise; each check below ends
                // the block early and leaves the AM/PM index unchanged.
                val timeLimits = dialog.timepointLimits!!
                val current = TimeFormat()
                val minTime = timeLimits.minTime
                if (minTime != null && minTime.compareTo(current) >= 0) return@run
                val disabled = timeLimits.disabledTimes
                if (disabled.isNotEmpty() && disabled.first().compareTo(current) >= 0) return@run
                val enteringTime = TimeFormat()
                val maxTime = timeLimits.maxTime
                if (maxTime != null && maxTime.compareTo(enteringTime) < 0) return@run
                if (disabled.isNotEmpty() && disabled.last().compareTo(enteringTime) < 0) return@run
                // A missing constants object is read as index 0.
                val amPmIndex = dialog.constants?.amOrPm ?: 0
                // 0 becomes 1 and 1 becomes 0; any other index is kept, so the set below leaves it
                // as it was.
                val newAmPmIndex = when (amPmIndex) {
                    0 -> 1
                    1 -> 0
                    else -> amPmIndex
                }
                dialog.constants?.setAmOrPm(newAmPmIndex)
            }
            4 -> dialog.cancel()
            5 -> {
                // Pending typed input is committed first so the reported hours and minutes include
                // it; invalid typed input is skipped and the last committed values are reported.
                if (dialog.isTypingMode && dialog.isTypedTimeValid()) {
                    dialog.updateTypedTime(false)
                }
                dialog.timeSetListener?.onTimeSet(
                    dialog,
                    dialog.constants!!.hours,
                    dialog.constants!!.minutes,
                )
                dialog.dismiss()
            }
            else -> if (!dialog.isShowing) dialog.show()
        }
    }
}
