package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.platform.actions.BaseCheckBoxItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPCheckboxView

/**
 * Colors and flags come from view.radioButton; when radioButton or its property_ is missing, each
 * variable is built from null.
 */
class CheckboxItem(
    view: ZPCheckboxView,
    multiAction: (CardItem) -> ParamValue,
    coroutineScope: G_2
) : BaseCheckBoxItem(view, multiAction, coroutineScope), CheckboxItemSpec {
    override val selectedColor = multiAction.resolve(
        ColorVariable(view.radioButton?.property_?.selectedColor)
    )
    override val unselectedColor = multiAction.resolve(
        ColorVariable(view.radioButton?.property_?.unSelectedColor)
    )
    /**
     * Enabled falls back to true and checked to false when the proto field is missing.
     */
    override val isEnabled = multiAction.resolve(
        ValueVariable(
            view.radioButton?.property_?.isEnabled,
            TypedValue(isTrue = true)
        )
    )
    override val isChecked = multiAction.resolve(
        ValueVariable(
            view.radioButton?.isChecked,
            TypedValue(isTrue = false)
        )
    )
    override val checkboxView: CheckboxView = itemData
}
