package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A default checkbox's bound colours, flags and check-change action
 * ([SimpleCheckBoxItemViewModel], [CheckBoxItemViewModel]).
 */
interface DefaultCheckBoxState : CheckBoxData {
    fun getCheckedBackgroundColor(): ParamValue

    fun getBorderColor(): ParamValue

    fun getUncheckedBackgroundColor(): ParamValue

    fun getCheckMarkColor(): ParamValue

    fun isChecked(): ParamValue

    fun isEnabled(): ParamValue

    fun getActionHandler(): CheckBoxActionNew
}
