/*
 * Produces a short, locale-formatted label for the hour and minute held in a Material 3 time
 * picker state. Mode picks a branch, and both branches format the same way.
 */
package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import com.zoho.desk.asap.asap_tickets.databinders.PickerLocale
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
class TimeLabelProvider(
  private val localeHolder: PickerLocale,
  private val timeState: TimePickerState,
  private val mode: Int
) : Function0<String> {
  override fun invoke(): String {
    when (mode) {
      0 -> {
        val hour = timeState.hour
        val minute = timeState.minute
        // The calendar keeps today's date and only its clock fields are replaced. Seconds and
        // milliseconds are zeroed so the Date carries just the picked hour and minute.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val locale = localeHolder.secondary as Locale
        // Style 3 is DateFormat.SHORT, so hour 14 and minute 5 under Locale.US give a label like
        // 2:05 PM. secondary must hold a Locale, or the cast throws.
        return DateFormat.getTimeInstance(3, locale).format(calendar.time)
      }

      else -> {
        val hour = timeState.hour
        val minute = timeState.minute
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val locale = localeHolder.secondary as Locale
        return DateFormat.getTimeInstance(3, locale).format(calendar.time)
      }
    }
  }
}
