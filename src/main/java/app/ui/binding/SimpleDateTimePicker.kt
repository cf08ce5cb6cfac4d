/*
 * Static counterpart of a date-time picker. It resolves locale and date-time once through lambda,
 * with empty TypedValue fallbacks, and builds a non-live action and DatePickerProperties.
 * bindPickerView does nothing, so every getter returns values fixed at construction.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePicker
import com.zoho.desk.platform.proto.ui.item.ZPPickerView
import actions.ActionFactory

class SimpleDateTimePicker(
    picker: ZPDateTimePicker,
    lambda: (CardItem) -> ParamValue,
    private val scope: CoroutineScope,
) : GetTheme {
    private val localeValue: ParamValue
    private val dateTimeValue: ParamValue

    private val action: PickerAction
    private val state: DateTimePickerState

    /**
     * No-op, so later picker data never reaches this instance.
     */
    override fun bindPickerView(view: ZPPickerView) {
    }

    init {
        localeValue = lambda(ValueVariable(picker.property_?.locale, TypedValue()))
        dateTimeValue = lambda(ValueVariable(picker.dateTime, TypedValue()))
        // Non-live picker action, unlike createLivePickerAction.
        action = ActionFactory.createPickerAction(picker.action, lambda, scope)
        // Built without the coroutine scope, unlike the live property state.
        state = DatePickerProperties(
            picker.property_,
            lambda
        )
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
