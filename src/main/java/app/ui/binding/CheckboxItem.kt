/*
 * Builds a checkbox whose selected and unselected colours, enabled flag and checked flag come from
 * passing the view's radio-button properties through multiAction. Enabled is paired with a true
 * TypedValue and checked with a false one.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPCheckboxView

class CheckboxItem(
    view: ZPCheckboxView,
    multiAction: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : BaseCheckBoxItem(view, multiAction, coroutineScope), RadioButtonState {
    override val selectedColor = multiAction(
        ColorVariable(view.radioButton?.property_?.selectedColor)
    )
    override val unselectedColor = multiAction(
        ColorVariable(view.radioButton?.property_?.unSelectedColor)
    )
    /**
     * Each lookup tolerates a missing radioButton or property_ through ?., so the value handed to
     * ValueVariable may be null.
     */
    override val isEnabled = multiAction(
        ValueVariable(
            view.radioButton?.property_?.isEnabled,
            TypedValue(boolValue = true)
        )
    )
    override val isChecked = multiAction(
        ValueVariable(
            view.radioButton?.isChecked,
            TypedValue(boolValue = false)
        )
    )
}
