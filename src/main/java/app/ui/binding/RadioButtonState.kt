package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A radio button's bound colours, flags and check-change action ([CheckboxItem], [CheckboxModel]).
 */
interface RadioButtonState : CheckBoxData {
    val selectedColor: ParamValue
    val unselectedColor: ParamValue
    val isEnabled: ParamValue
    val isChecked: ParamValue
    val action: CheckBoxActionNew
}
