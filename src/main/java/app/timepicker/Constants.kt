package app.timepicker

/**
 * The time a time picker shows: hour of day (0–23), minute and second. Every change is reported
 * to [onChanged] so the dialog can redraw.
 */
class Constants(hours: Int, minutes: Int, private val onChanged: () -> Unit) {

    var hours: Int = hours
        set(value) { field = value; onChanged() }
    var minutes: Int = minutes
        set(value) { field = value; onChanged() }
    var seconds: Int = 0
        set(value) { field = value; onChanged() }

    /** 0 for AM, 1 for PM. */
    val amOrPm: Int get() = if (hours < 12) 0 else 1

    /** Moves the hour into the morning (0) or the afternoon (1), keeping the hour on the clock face. */
    fun setAmOrPm(amOrPm: Int) {
        hours = hours % 12 + if (amOrPm == 1) 12 else 0
    }

    companion object {
        /** The minute face's step, in minutes, between two numbers. */
        const val STEP = 5
    }
}
