package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.flow2.ItemListener
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPPickerView
import kotlinx.coroutines.CoroutineScope

/**
 * Binding for date/time pickers that rebinds its picker data when the item is updated.
 * Delegates to the appropriate renderer based on which picker type is present.
 */
class PickerBinding(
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
        DatePickerRenderer(datePicker, onChange, coroutineScope)
    } ?: view.timePicker?.let { timePicker ->
        TimePickerItem(timePicker, onChange, coroutineScope)
    } ?: view.dateTimePicker?.let { dateTimePicker ->
        FlowValue(dateTimePicker, onChange, coroutineScope)
    } ?: error("ZPPickerView does not contain a datePicker or timePicker or dateTimePicker")

    /**
     * Throws ClassCastException if the picker object built for this view does not implement
     * ValueSource.
     */
    override fun getPickerState(): PickerViewBinder = pickerData as PickerViewBinder

    override val size: ItemSize get() = properties

    /**
     * Updates only rebind data. The picker kind chosen at construction is kept, so the
     * pickerView's data is rebound into that same object.
     */
    override fun bindItem(item: ZPItem) {
        // Items without a pickerView are ignored, and the current picker data stays in place.
        val pickerView = item.pickerView ?: return
        (pickerData as PickerViewBinder).bindPickerView(pickerView)
    }

    override val accessibility: AccessibilityState get() = actions
}
