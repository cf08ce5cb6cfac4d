package app.ui.binding

import actions.ActionFactory
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPCheckBoxAction
import com.zoho.desk.platform.proto.ui.item.ZPCheckboxView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A checkbox kind that follows item updates ([CheckBoxItemViewModel], [LiveSwitchButton],
 * [CheckboxModel]): the checked state they share and the check-change action, from whichever of
 * default checkbox, switch and radio button the view sets.
 */
abstract class AbstractLiveCheckBox(
    view: ZPCheckboxView,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : CheckBoxData {
    val scope: CoroutineScope
    val checkedState: MutableStateFlow<ZPInputParam>
    val action: CheckBoxActionNew

    init {
        scope = coroutineScope
        val checked: ZPInputParam = view.defaultCheckBox?.isChecked
            ?: view.switchButton?.isChecked
            ?: view.radioButton?.isChecked
            ?: inputParam(ZPScope.Static, false)
        checkedState = MutableStateFlow(checked)
        val action: ZPCheckBoxAction? = view.defaultCheckBox?.action
            ?: view.switchButton?.action
            ?: view.radioButton?.action
        var handler: ArgumentSink? = null
        // With no action or no onCheckChange, the handler stays null and CheckBoxActionNew
        // receives null.
        if (action != null) {
            val onCheckChange: ZPAction? = action.onCheckChange
            if (onCheckChange != null) {
                handler = ActionFactory.createLiveAction(onCheckChange, getStateVariable, coroutineScope)
            }
        }
        this.action = CheckBoxActionNew(handler)
    }

    /** Pushes a later item's checkbox into the states built here. */
    abstract fun update(view: ZPCheckboxView)
}
