/*
 * Robolectric tests for the date and time picker dialogs, driven through their own views and key
 * listener rather than touch events. The date test finds a day cell by id and text, pages one
 * month ahead, and confirms. The time test types digits and an AM/PM key into
 * TimePickerKeyListener and presses Enter.
 */
package datepicker

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.timepicker.TimePickerDialog
import com.zoho.desk.ui.datetimepicker.R
import com.zoho.desk.ui.datetimepicker.date.data.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DatePickerDialogTest {

    /**
     * Depth-first search for the day cell showing the given text; it returns the first match
     * found, or null.
     */
    private fun dayCell(view: View, text: String): TextView? {
        if (view is TextView && view.id == R.id.z_desk_sdk_dt_picker_day_view && view.text == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) dayCell(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun tappedDayIsReportedOnOk() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked: List<Int>? = null
        val dialog = DatePickerDialog(activity, { _, y, m, d -> picked = listOf(y, m, d) }, 2024, 2, 10)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2024", dialog.yearTextView.text.toString())

        dayCell(dialog.calendarView, "20")!!.performClick()
        dialog.next.performClick()
        // Paging moves currentMonth from 2 to 3, but the reported date below keeps month 2,
        // because the tapped day, not the page shown, is what OK reports.
        assertEquals(YearMonth(2024, 3), dialog.currentMonth)
        dialog.positiveButton.performClick()
        assertEquals(listOf(2024, 2, 20), picked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun typedTimeIsReportedOnEnterAndInvalidInputIsHeld() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked: Pair<Int, Int>? = null
        val dialog = TimePickerDialog(activity, { _, h, m -> picked = h to m }, 8, 0)
        dialog.show()
        val keys = app.timepicker.TimePickerKeyListener(dialog)
        fun press(code: Int) = keys.onKey(dialog.timeDisplayView!!, code, KeyEvent(KeyEvent.ACTION_UP, code))
        listOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_4).forEach { press(it) }
        // Three digits and no AM/PM yet: not a time, so Enter is held.
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(null, picked)
        press(KeyEvent.KEYCODE_5)
        // With 1, 0, 4, 5 typed, AM/PM key index 1 turns 10:45 into 22:45, which Enter then
        // reports.
        press(dialog.getAmOrPmKeyCode(1))
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(22 to 45, picked)
    }
}
