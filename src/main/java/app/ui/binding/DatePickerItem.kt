/*
 * Resolves a date picker's bound values once, in init, through the action callbacks. It keeps the
 * results, the picker action and the properties for the contract.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import actions.ActionFactory
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPDatePicker
import com.zoho.desk.platform.proto.ui.item.ZPPickerView
import kotlinx.coroutines.CoroutineScope

class DatePickerItem(
    pickerView: ZPDatePicker,
    actionCallbacks: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : DatePickerContract {
    @JvmField
    val coroutineScope: CoroutineScope
    override val locale: ParamValue
    override val date: ParamValue
    override val action: PickerAction
    override val property: DateTimePickerState

    init {
        this.coroutineScope = coroutineScope
        // The locale reference is read through the nullable property_, so it is null when the
        // picker has no properties.
        this.locale = actionCallbacks(ValueVariable(pickerView.property_?.locale, TypedValue()))
        // Falls back to the current time when no date is bound
        this.date = actionCallbacks(ValueVariable(pickerView.date, TypedValue(null, null, null, null, null, null, null, null, System.currentTimeMillis())))
        this.action = ActionFactory.createPickerAction(pickerView.action, actionCallbacks, coroutineScope)
        // property_ may be null here; DatePickerProperties gets it as is, together with the callbacks.
        this.property = DatePickerProperties(pickerView.property_, actionCallbacks)
    }

    /**
     * This does nothing with the given picker, so calling it leaves the picker unchanged.
     */
    override fun bindPickerView(picker: ZPPickerView) {
    }
}
