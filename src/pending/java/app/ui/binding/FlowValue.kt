package app.ui.binding

import flow.MutableState
import flow.StateFactory
import coroutines.CoroutineScope
import app.keys.ComposeBridgeUtils
import app.scroll.MultiActionLambda
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePicker
import com.zoho.desk.platform.proto.ui.item.ZPPickerView
import actions.ActionFactory
import java.util.Date

/**
 * Picker binding that keeps locale and date-time in mutable state sources, so later bind calls can
 * push new values into the same states.
 */
internal class FlowValue(
    picker: ZPDateTimePicker,
    lambda: MultiActionLambda,
    private val scope: CoroutineScope,
) : ItemBind<ZPPickerView>, GetTheme {

    private val localeSource: MutableState<ZPInputParam>
    private val localeValue: StateValue

    private val dateTimeSource: MutableState<ZPInputParam>
    private val dateTimeValue: StateValue

    private val action: PickerAction
    private val propertyState: ListComponent
    private val state: ListComponent

    override fun bind(item: ZPPickerView) {
        // Items without a date-time picker leave every state as it is.
        val picker = item.dateTimePicker ?: return

        ComposeBridgeUtils.launchParam(
            localeSource,
            picker.property_?.locale,
            scope
        )

        ComposeBridgeUtils.launchParam(
            dateTimeSource,
            picker.dateTime,
            scope
        )

        action.bind(picker.action)

        propertyState.bind(picker.property_)
    }

    init {
        // A missing locale becomes a static placeholder param, so the state always holds a
        // non-null param.
        localeSource = StateFactory.create(
            picker.property_
                ?.locale
                ?: inputParam(ZPScope.Static, "")
        )
        localeValue = StateValue(
            ComposeBridgeUtils.bind(localeSource, lambda, scope),
            picker.property_?.locale?.value_,
            null,
        )

        // Falls back to the current time when no date is given
        dateTimeSource = StateFactory.create(
            picker.dateTime
                ?: inputParam(ZPScope.Static, Date().time)
        )
        // The fallback time is read once, at construction, in epoch milliseconds.
        dateTimeValue = StateValue(
            ComposeBridgeUtils.bind(dateTimeSource, lambda, scope),
            picker.dateTime?.value_,
            null,
        )

        action = ActionFactory.createLivePickerAction(picker.action, lambda, scope)
        propertyState = ListComponent(picker.property_, lambda, scope)
        // state and propertyState are one object: bind updates it, and getState returns it.
        state = propertyState
    }

    override fun getAction(): PickerAction {
        return action
    }

    override fun getState(): ClickSource {
        return state
    }

    override fun getDateTimeValue(): ParamValue {
        return dateTimeValue
    }

    override fun getLocaleValue(): ParamValue {
        return localeValue
    }
}
