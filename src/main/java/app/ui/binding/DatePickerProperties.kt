/*
 * Builds each of a date-time picker's property values once, through getStateVariable, with no
 * later updates. A null property passes null params for colour, dates and time zone. Compact view
 * alone gets a static default.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePickerProperty

/**
 * A date-time picker's property, resolved once.
 */
class DatePickerProperties(
    property: ZPDateTimePickerProperty?,
    getStateVariable: (CardItem) -> ParamValue
) : DateTimePickerState {
    /**
     * Only the colour goes through ColorVariable; every other field uses ValueVariable with a
     * fresh TypedValue.
     */
    override val color: ParamValue = getStateVariable(ColorVariable(property?.color))
    override val minimumDate: ParamValue = getStateVariable(ValueVariable(property?.minimumDate, TypedValue()))
    override val maximumDate: ParamValue = getStateVariable(ValueVariable(property?.maximumDate, TypedValue()))

    // A missing property means compact view is off.
    override val compactView: ParamValue = getStateVariable(
        ValueVariable(inputParam(ZPScope.Static, if (property != null) property.isCompactView else false), TypedValue())
    )
    /**
     * Unlike the dates, this has no defaulting here.
     */
    override val timeZone: ParamValue = getStateVariable(ValueVariable(property?.timeZone, TypedValue()))
}
