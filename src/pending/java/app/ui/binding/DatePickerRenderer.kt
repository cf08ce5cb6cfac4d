package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import actions.ActionFactory
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDatePicker
import com.zoho.desk.platform.proto.ui.item.ZPPickerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class DatePickerRenderer(
    picker: ZPDatePicker,
    stateResolver: (CardItem) -> ParamValue,
    val scope: CoroutineScope
) : DatePickerView, DatePickerContract {
    /**
     * When the picker has no property or locale, a Static-scoped default seeds the flow, so
     * localeState never starts null.
     */
    val localeState = MutableStateFlow(
        picker.property_?.locale ?: inputParam(ZPScope.Static, "")
    )
    override val localeBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(localeState, stateResolver, scope),
        localizationInfo = picker.property_?.locale?.value_,
        null,
    )
    /**
     * A missing date seeds the flow with a Static-scoped 0L.
     */
    val dateState = MutableStateFlow(
        picker.date ?: inputParam(ZPScope.Static, 0L)
    )
    override val dateBinding = StateValue(
        binding = ComposeBridgeUtils.createParamStateFlow(dateState, stateResolver, scope),
        localizationInfo = picker.date?.value_,
        null
    )
    override val actionHandler = ActionFactory.createAction(picker.action, stateResolver, scope)
    override val properties = DateTimePickerPropertyState(picker.property_, stateResolver, scope)

    /**
     * Returns early with nothing changed when the view carries no date picker; otherwise locale
     * and date updates are launched before the action and properties are applied.
     */
    override fun bindPickerView(view: ZPPickerView) {
        val datePicker = view.datePicker ?: return
        ComposeBridgeUtils.launchParamUpdate(localeState, datePicker.property_?.locale, scope)
        ComposeBridgeUtils.launchParamUpdate(dateState, datePicker.date, scope)
        actionHandler.dispatchValueChange(datePicker.action)
        properties.applyDateTimePickerProperty(datePicker.property_)
    }
}
