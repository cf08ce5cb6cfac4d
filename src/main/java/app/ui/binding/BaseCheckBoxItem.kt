package app.ui.binding

import actions.ActionFactory
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.ZPCheckBoxAction
import com.zoho.desk.platform.proto.ui.item.ZPCheckboxView
import kotlinx.coroutines.CoroutineScope

/**
 * A checkbox kind resolved once ([SimpleCheckBoxItemViewModel], [CheckboxItem2], [CheckboxItem]):
 * its check-change action, from whichever of default checkbox, switch and radio button the view
 * sets.
 */
abstract class BaseCheckBoxItem(
    view: ZPCheckboxView,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : CheckBoxData {
    val action: CheckBoxActionNew

    init {
        val checkBoxAction: ZPCheckBoxAction? = view.defaultCheckBox?.action
            ?: view.switchButton?.action
            ?: view.radioButton?.action
        // With no action or no onCheckChange, CheckBoxActionNew receives null.
        action = CheckBoxActionNew(
            checkBoxAction?.onCheckChange?.let { ActionFactory.createAction(it, getStateVariable, coroutineScope) }
        )
    }
}
