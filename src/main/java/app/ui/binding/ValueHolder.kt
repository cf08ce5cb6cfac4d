/*
 * Keeps one MutableStateFlow of ZPInputParam for each time part.
 * ComposeBridgeUtils.createParamStateFlow turns each one, in scope, into the flow that its
 * StateValue reads. The StateValue is tied to that MutableStateFlow rather than to its starting
 * value, so a param assigned there replaces that part's source.
 */
package app.ui.binding

import app.keys.ComposeBridgeUtils
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPTimeHourAndMinutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A live time picker's hour, minute and meridiem: flows that the picker's later items push into
 * (in [scope]), read through their state values. Missing parts start as a static 0.
 */
class ValueHolder(
    minutes: ZPTimeHourAndMinutes?,
    getStateVariable: (CardItem) -> ParamValue,
    val scope: CoroutineScope
) : TimeValues {
    /**
     * A missing hour starts as a static 0; minute follows the same rule.
     */
    val hourState: MutableStateFlow<ZPInputParam> = MutableStateFlow(minutes?.hour ?: inputParam(ZPScope.Static, 0))
    /**
     * The StateValue's default is the item's raw hour value, which is null when the time or the
     * hour is absent.
     */
    override val hour: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(hourState, getStateVariable, scope), minutes?.hour?.value_, null)

    val minuteState: MutableStateFlow<ZPInputParam> = MutableStateFlow(minutes?.minute ?: inputParam(ZPScope.Static, 0))
    override val minute: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(minuteState, getStateVariable, scope), minutes?.minute?.value_, null)

    /**
     * Unlike hour and minute, the meridiem never starts from the item's own param. Its numeric
     * value is wrapped in a static param, so the StateValue gets no default.
     */
    val meridiemState: MutableStateFlow<ZPInputParam> =
        MutableStateFlow(inputParam(ZPScope.Static, minutes?.meridiem?.value ?: 0))
    override val meridiem: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(meridiemState, getStateVariable, scope), null, null)
}
