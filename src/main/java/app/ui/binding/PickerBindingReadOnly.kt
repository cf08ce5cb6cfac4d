package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.flow2.ItemListener
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPPickerView
import kotlinx.coroutines.CoroutineScope

/**
 * Binding for date/time pickers that ignores item updates.
 * Delegates to the appropriate picker item based on which picker type is present.
 */
class PickerBindingReadOnly(
    override val key: String,
    view: ZPPickerView,
    private val properties: ItemSize,
    override val style: ViewStyleSource,
    onChange: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope,
    private val actions: AccessibilityState
) : ScopeSource, ItemListener {

    /** Active picker data, resolved from datePicker > timePicker > dateTimePicker. */
    private val pickerData: Any = view.datePicker?.let { datePicker ->
        DatePickerItem(datePicker, onChange, coroutineScope)
    } ?: view.timePicker?.let { timePicker ->
        TimePickerState(timePicker, onChange, coroutineScope)
    } ?: view.dateTimePicker?.let { dateTimePicker ->
        SimpleDateTimePicker(dateTimePicker, onChange, coroutineScope)
    } ?: error("ZPPickerView does not contain a datePicker or timePicker or dateTimePicker")

    /**
     * Throws ClassCastException if the picker object built for this view does not implement
     * ValueSource.
     */
    override fun getPickerState(): PickerViewBinder = pickerData as PickerViewBinder

    override val size: ItemSize get() = properties

    /**
     * Item updates are dropped on purpose. The picker keeps the data it was built with, whatever
     * the new item holds.
     */
    override fun bindItem(item: ZPItem) = Unit

    override val accessibility: AccessibilityState get() = actions
}
