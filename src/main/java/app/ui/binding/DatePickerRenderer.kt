/*
 * Holds the live state for a date picker item. The locale and the date are each seeded from the
 * picker, or from a Static default param when the picker lacks them, into a MutableStateFlow.
 * ComposeBridgeUtils.createParamStateFlow then turns each flow into a resolved StateValue using
 * the shared resolver and scope. bindPickerView later feeds a new view's locale, date, action and
 * property into these same flows and helper objects, so rebinding updates the existing bindings
 * rather than replacing them.
 */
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
) : DatePickerContract {
    /**
     * The flow stays mutable and public because bindPickerView writes into it later, and the
     * locale StateValue below reads from it.
     */
    val localeState = MutableStateFlow(
        picker.property_?.locale ?: inputParam(ZPScope.Static, "")
    )
    /**
     * The second argument is the picker's raw locale value_, which is null when the picker has no
     * locale; the third argument is always null.
     */
    override val locale = StateValue(
        ComposeBridgeUtils.createParamStateFlow(localeState, stateResolver, scope),
        picker.property_?.locale?.value_,
        null,
    )
    /**
     * When the picker has no date, the flow is seeded with a Static param of 0L.
     */
    val dateState = MutableStateFlow(
        picker.date ?: inputParam(ZPScope.Static, 0L)
    )
    override val date = StateValue(
        ComposeBridgeUtils.createParamStateFlow(dateState, stateResolver, scope),
        picker.date?.value_,
        null
    )
    override val action = ActionFactory.createLivePickerAction(picker.action, stateResolver, scope)
    override val property = DateTimePickerPropertyState(picker.property_, stateResolver, scope)

    /**
     * Reuses the flows and helpers built at construction, so anything already reading locale,
     * date, action or property sees the new view's values.
     */
    override fun bindPickerView(view: ZPPickerView) {
        // If the view carries no date picker, the method returns early and every binding keeps its
        // current value.
        val datePicker = view.datePicker ?: return
        ComposeBridgeUtils.launchParamUpdate(localeState, datePicker.property_?.locale, scope)
        ComposeBridgeUtils.launchParamUpdate(dateState, datePicker.date, scope)
        action.dispatchValueChange(datePicker.action)
        property.applyDateTimePickerProperty(datePicker.property_)
    }
}
