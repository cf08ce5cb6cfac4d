/*
 * Turns each part of a ZPTimeHourAndMinutes into a ParamValue through getStateVariable, once and
 * in constructor order, so later changes to the item do not reach these values.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPTimeHourAndMinutes

/**
 * A time picker's hour, minute and meridiem,
 * resolved once.
 */
class TimeInHourAndMinutesState(
    minutes: ZPTimeHourAndMinutes?,
    getStateVariable: (CardItem) -> ParamValue
) : TimeValues {
    /**
     * A null time or hour passes a null param, and the empty TypedValue is then the fallback;
     * minute works the same way.
     */
    override val hour: ParamValue = getStateVariable(ValueVariable(minutes?.hour, TypedValue()))
    override val minute: ParamValue = getStateVariable(ValueVariable(minutes?.minute, TypedValue()))

    // A missing meridiem becomes a static 0.
    override val meridiem: ParamValue =
        getStateVariable(ValueVariable(inputParam(ZPScope.Static, minutes?.meridiem?.value ?: 0), TypedValue()))
}
