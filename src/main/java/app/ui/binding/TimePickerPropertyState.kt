/*
 * Resolves a time picker's colour, time zone and compact view once, each through getStateVariable,
 * with no flow or scope for later updates.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPTimePickerProperty

/**
 * A time picker's property resolved once: colour, time zone and compact view (the `PropertyHolder`
 * slots [TimePickerState] filled).
 */
class TimePickerPropertyState(
    property: ZPTimePickerProperty?,
    getStateVariable: (CardItem) -> ParamValue
) : TimePickerProperty {
    override val color: ParamValue = getStateVariable(ColorVariable(property?.color))

    init {
        // The locale is resolved here, between colour and time zone, but its result is not stored.
        getStateVariable(ValueVariable(property?.locale, TypedValue()))
    }

    override val timeZone: ParamValue = getStateVariable(ValueVariable(property?.timeZone, TypedValue()))

    /**
     * Compact view is wrapped as a static input, false when missing.
     */
    override val compactView: ParamValue = getStateVariable(
        ValueVariable(inputParam(ZPScope.Static, property?.isCompactView ?: false), TypedValue())
    )
}
