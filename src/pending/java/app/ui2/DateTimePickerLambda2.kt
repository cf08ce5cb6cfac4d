/*
 * Holds the arguments for one of three date-time picker composables and calls it when invoked with
 * a composer, choosing by kind: 0 calls DateTimePickerField, 1 calls DateTimePickerLabel, and any
 * other value calls DateTimePickerContent. The first constructor takes kind from the caller. The
 * second fixes kind at 2 and takes enabled before theme, matching DateTimePickerContent's argument
 * order. Each call gets the stored changed flags with the lowest bit set, passed through
 * updateChangedFlags, and the flags argument of invoke is not used.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.screen.ScreenState
import app.ui.binding.IndicatorSource
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePicker

class DateTimePickerLambda2 : (Composer, Int) -> Unit {
    val kind: Int
    val picker: ZPDateTimePicker
    val style: IndicatorSource
    val modifier: Modifier
    val theme: ScreenState
    val timestamp: Long
    val enabled: Boolean
    val changed: Int

    constructor(
        picker: ZPDateTimePicker,
        style: IndicatorSource,
        modifier: Modifier,
        theme: ScreenState,
        timestamp: Long,
        enabled: Boolean,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.picker = picker
        this.style = style
        this.modifier = modifier
        this.theme = theme
        this.timestamp = timestamp
        this.enabled = enabled
        this.changed = changed
    }

    /**
     * Always yields kind 2, so invoke reaches the DateTimePickerContent branch.
     */
    constructor(
        picker: ZPDateTimePicker,
        style: IndicatorSource,
        modifier: Modifier,
        enabled: Boolean,
        theme: ScreenState,
        timestamp: Long,
        changed: Int,
    ) {
        this.kind = 2
        this.picker = picker
        this.style = style
        this.modifier = modifier
        this.enabled = enabled
        this.theme = theme
        this.timestamp = timestamp
        this.changed = changed
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                DateTimePickerField(picker, style, modifier, theme, timestamp, enabled, composer, updateChangedFlags(changed or 1))
            }
            1 -> {
                DateTimePickerLabel(picker, style, modifier, theme, timestamp, enabled, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                DateTimePickerContent(picker, style, modifier, enabled, theme, timestamp, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
