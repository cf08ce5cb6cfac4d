/*
 * Resolves a checkbox view's switch-button style into state values once, at construction, and
 * hands them out through the SwitchButtonState getters. Each color and flag goes through the
 * supplied resolver exactly once, and every getter returns that stored result without resolving
 * again. The action state is taken from the base class rather than built here.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPCheckboxView

class CheckboxItem2(
    view: ZPCheckboxView,
    resolver: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : BaseCheckBoxItem(view, resolver, coroutineScope), SwitchButtonState {

    private val checkedTrackColor: ParamValue?
    private val unCheckedTrackColor: ParamValue?
    private val checkedThumbColor: ParamValue?
    private val unCheckedThumbColor: ParamValue?
    private val checkedBorderColor: ParamValue?
    private val unCheckedBorderColor: ParamValue?
    private val isEnabled: ParamValue?
    private val isChecked: ParamValue?
    private val checkboxState: CheckBoxActionNew

    init {
        // When switchButton or its property_ is null, every variable below is built around a null
        // value and passed to the resolver as is.
        val switchStyle = view.switchButton
        checkedTrackColor = resolver(ColorVariable(switchStyle?.property_?.checkedTrackColor))
        unCheckedTrackColor = resolver(ColorVariable(switchStyle?.property_?.unCheckedTrackColor))
        checkedThumbColor = resolver(ColorVariable(switchStyle?.property_?.checkedThumbColor))
        unCheckedThumbColor = resolver(ColorVariable(switchStyle?.property_?.unCheckedThumbColor))
        checkedBorderColor = resolver(ColorVariable(switchStyle?.property_?.checkedBorderColor))
        unCheckedBorderColor = resolver(ColorVariable(switchStyle?.property_?.unCheckedBorderColor))
        // Unlike the colors, the two flags carry a fallback TypedValue next to the variable: true
        // here for enabled, false for checked below.
        isEnabled = resolver(ValueVariable(switchStyle?.property_?.isEnabled, TypedValue(null, null, true)))
        // isChecked is read straight from the switch style, not from property_ like the other
        // values.
        isChecked = resolver(ValueVariable(switchStyle?.isChecked, TypedValue(null, null, false)))
        // The base class constructor has already run before this init block, so its action is set
        // and can be captured here.
        checkboxState = this.action
    }

    override fun getCheckboxState(): CheckBoxActionNew = checkboxState
    override fun getUncheckedThumbColor(): ParamValue? = unCheckedThumbColor
    override fun getCheckedThumbColor(): ParamValue? = checkedThumbColor
    override fun getUncheckedBorderColor(): ParamValue? = unCheckedBorderColor
    override fun getCheckedBorderColor(): ParamValue? = checkedBorderColor
    override fun isChecked(): ParamValue? = isChecked
    override fun isEnabled(): ParamValue? = isEnabled
    override fun getUncheckedTrackColor(): ParamValue? = unCheckedTrackColor
    override fun getCheckedTrackColor(): ParamValue? = checkedTrackColor
}
