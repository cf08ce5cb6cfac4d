/*
 * Wraps a checkbox view description as a bindable item. At construction it picks one concrete
 * checkbox model from the kind and from whichever checkbox variant the view carries. Later item
 * updates are forwarded to that model only for kind 0.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPCheckboxView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import app.flow2.ItemListener
import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ItemHolder

class CheckboxItemData(
    override val key: String,
    view: ZPCheckboxView,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    getStateVariable: (CardItem) -> ParamValue,
    val scope: CoroutineScope,
    override val accessibility: AccessibilityState,
    val kind: Int
) : ItemListener, ItemHolder {

    // Kind 0 builds the live checkboxes that follow item updates, any other kind the plain ones.
    val checkBox: Any = when (kind) {
        // Within each kind the variants are tested in a fixed order, so a view carrying both a
        // default checkbox and a switch gets the default checkbox model. With none set, the null
        // falls through to the throw below and construction fails.
        0 -> when {
            view.defaultCheckBox != null -> CheckBoxItemViewModel(view, getStateVariable, scope)
            view.switchButton != null -> LiveSwitchButton(view, getStateVariable, scope)
            view.radioButton != null -> CheckboxModel(view, getStateVariable, scope)
            else -> null
        }
        else -> when {
            view.defaultCheckBox != null -> SimpleCheckBoxItemViewModel(view, getStateVariable, scope)
            view.switchButton != null -> CheckboxItem2(view, getStateVariable, scope)
            view.radioButton != null -> CheckboxItem(view, getStateVariable, scope)
            else -> null
        }
    } ?: throw IllegalStateException("No valid checkbox type found")

    /**
     * Casts on every read instead of storing a typed copy, so callers get the same object as
     * checkBox.
     */
    val checkBoxData: CheckBoxData
        get() = checkBox as CheckBoxData

    override fun bindItem(item: ZPItem) {
        // Only kind 0 built a live model, and the cast below relies on that. Other kinds ignore
        // updates and keep the state resolved at construction, and an item without a checkbox part
        // is skipped.
        if (kind == 0) {
            item.checkbox?.let { (checkBox as AbstractLiveCheckBox).update(it) }
        }
    }
}
