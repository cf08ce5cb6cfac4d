/*
 * Holds live state for a date-time picker. Locale and date-time inputs live in MutableStateFlows,
 * and each flow is turned into a StateValue through ComposeBridgeUtils.createParamStateFlow.
 * bindPickerView later pushes a new picker's params into those same flows and updates the action
 * and property state in place. As a result, holders of getLocaleValue, getDateTimeValue, getAction
 * or getState see updates without receiving new objects.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePicker
import com.zoho.desk.platform.proto.ui.item.ZPPickerView
import actions.ActionFactory
import java.util.Date

internal class FlowValue(
    picker: ZPDateTimePicker,
    lambda: (CardItem) -> ParamValue,
    private val scope: CoroutineScope,
) : GetTheme {

    /**
     * Source flow written by bindPickerView; localeValue is derived from it.
     */
    private val localeSource: MutableStateFlow<ZPInputParam>
    private val localeValue: StateValue

    private val dateTimeSource: MutableStateFlow<ZPInputParam>
    private val dateTimeValue: StateValue

    private val action: PickerAction
    private val propertyState: DateTimePickerPropertyState
    private val state: DateTimePickerPropertyState

    override fun bindPickerView(item: ZPPickerView) {
        // Items without a dateTimePicker are ignored, and the previous state stays.
        val picker = item.dateTimePicker ?: return

        ComposeBridgeUtils.launchParamUpdate(
            localeSource,
            picker.property_?.locale,
            scope
        )

        ComposeBridgeUtils.launchParamUpdate(
            dateTimeSource,
            picker.dateTime,
            scope
        )

        action.dispatchValueChange(picker.action)

        // Applies the property in place, so callers of getState see the change because state is
        // the same object.
        propertyState.applyDateTimePickerProperty(picker.property_)
    }

    init {
        // A missing locale falls back to a static placeholder param so the flow always has a
        // value.
        localeSource = MutableStateFlow(
            picker.property_
                ?.locale
                ?: inputParam(ZPScope.Static, "")
        )
        localeValue = StateValue(
            ComposeBridgeUtils.createParamStateFlow(localeSource, lambda, scope),
            picker.property_?.locale?.value_,
            null,
        )

        // Falls back to the current time when no date is given
        dateTimeSource = MutableStateFlow(
            picker.dateTime
                ?: inputParam(ZPScope.Static, Date().time)
        )
        // The second argument is the picker's raw value, which is null when no date was given,
        // even though the flow holds the current-time fallback.
        dateTimeValue = StateValue(
            ComposeBridgeUtils.createParamStateFlow(dateTimeSource, lambda, scope),
            picker.dateTime?.value_,
            null,
        )

        action = ActionFactory.createLivePickerAction(picker.action, lambda, scope)
        propertyState = DateTimePickerPropertyState(picker.property_, lambda, scope)
        // Same object as propertyState, exposed through the DateTimePickerState type.
        state = propertyState
    }

    override fun getAction(): PickerAction {
        return action
    }

    override fun getState(): DateTimePickerState {
        return state
    }

    override fun getDateTimeValue(): ParamValue {
        return dateTimeValue
    }

    override fun getLocaleValue(): ParamValue {
        return localeValue
    }
}
