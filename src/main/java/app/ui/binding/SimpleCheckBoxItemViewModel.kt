/*
 * Exposes checkbox colours, enabled flag and checked flag by asking stateEngine once per property
 * at construction. Proto fields are wrapped in ColorVariable or ValueVariable. Every getter
 * returns the ParamValue resolved then, so later changes can arrive only through those objects.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPCheckboxView
import kotlinx.coroutines.CoroutineScope

class SimpleCheckBoxItemViewModel(
    data: ZPCheckboxView,
    stateEngine: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : BaseCheckBoxItem(data, stateEngine, coroutineScope), DefaultCheckBoxState {

    /**
     * Colour variables get only the proto field with no explicit default, so a missing colour is
     * left for stateEngine to resolve.
     */
    private val _unCheckedBackgroundColor =
        stateEngine(
            ColorVariable(
                data.defaultCheckBox?.property_?.unCheckedBackgroundColor
            )
        )
    private val _checkedBackgroundColorNew = stateEngine(
        ColorVariable(
            data.defaultCheckBox?.property_?.checkedBackgroundColor
        )
    )
    private val _checkMarkColor = stateEngine(
        ColorVariable(
            data.defaultCheckBox?.property_?.checkMarkColor
        )
    )

    private val _borderColor =
        stateEngine(ColorVariable(
            data.defaultCheckBox?.property_?.borderColor
        ))

    /**
     * Enabled defaults to a boolean true TypedValue when the proto has no isEnabled.
     */
    private val _enabled = stateEngine(
        ValueVariable(
            data.defaultCheckBox?.property_?.isEnabled, TypedValue(
                boolValue = true
            )
        )
    )
    /**
     * Checked defaults to false, so a checkbox without isChecked starts unchecked.
     */
    private val _isChecked = stateEngine(
        ValueVariable(
            data.defaultCheckBox?.isChecked,
            TypedValue(boolValue = false)
        )
    )
    /**
     * Keeps the base class's action object for getActionHandler.
     */
    private val actionOb = action
    override fun getCheckedBackgroundColor(): ParamValue {
        return _checkedBackgroundColorNew
    }

    override fun getBorderColor(): ParamValue {
        return _borderColor
    }

    override fun getUncheckedBackgroundColor(): ParamValue {
        return _unCheckedBackgroundColor
    }

    override fun getCheckMarkColor(): ParamValue {
        return _checkMarkColor
    }

    override fun isChecked(): ParamValue {
        return _isChecked
    }

    override fun isEnabled(): ParamValue {
        return _enabled
    }

    override fun getActionHandler(): CheckBoxActionNew {
        return actionOb
    }
}
