package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A switch's bound track, thumb and border colours, flags and check-change action
 * ([CheckboxItem2], [LiveSwitchButton]).
 */
interface SwitchButtonState : CheckBoxData {
    fun isChecked(): ParamValue?

    fun isEnabled(): ParamValue?

    fun getCheckboxState(): CheckBoxActionNew

    fun getCheckedTrackColor(): ParamValue?

    fun getCheckedThumbColor(): ParamValue?

    fun getCheckedBorderColor(): ParamValue?

    fun getUncheckedTrackColor(): ParamValue?

    fun getUncheckedThumbColor(): ParamValue?

    fun getUncheckedBorderColor(): ParamValue?
}
