package app.ui2

import app.platform.model.ZPActionDataNew
import app.ui.binding.ArgumentSink
import app.ui.binding.currentValue
import java.util.Calendar
import java.util.TimeZone
import ui.events.ActionType

/**
 * Helpers of the renderer's pickers (for the time and date pickers' state syncs).
 */
object ComposableHelpers {
    /** The hour of day (0–23) of [epochMillis] in [zone]. */
    fun getHourOfDay(epochMillis: Long, zone: TimeZone): Int =
        Calendar.getInstance(zone).apply { timeInMillis = epochMillis }.get(Calendar.HOUR_OF_DAY)

    /** The minute of the hour of [epochMillis] in [zone]. */
    fun getMinuteOfHour(epochMillis: Long, zone: TimeZone): Int =
        Calendar.getInstance(zone).apply { timeInMillis = epochMillis }.get(Calendar.MINUTE)

    /** The day of month of a date picker's [epochMillis] (UTC, as the picker keeps dates); null stays null. */
    fun formatDayOfMonth(epochMillis: Long?): Int? = epochMillis?.let {
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = it }.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Hands [type] to [listener] as the sink's action handler when the sink is there and enabled (its
     * enabled value true or unset).
     */
    fun notifyIfEnabled(sink: ArgumentSink?, type: ActionType, listener: (ZPActionDataNew) -> Unit) {
        if (sink != null && sink.isEnabled()?.currentValue()?.boolValue != false) {
            listener(ZPActionDataNew(sink.createActionHandler(type), sink))
        }
    }
}
