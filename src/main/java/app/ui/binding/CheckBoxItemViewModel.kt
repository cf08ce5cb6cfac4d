/*
 * Exposes a checkbox's colours, enabled flag and checked flag as ParamValue handles built from a
 * ZPCheckboxView, and pushes later proto values into them. Each property keeps a MutableStateFlow
 * seeded from the proto. That flow is passed with themeSource and the scope to
 * ComposeBridgeUtils.createParamStateFlow, and the result is wrapped in a StateValue with the
 * proto's raw value_ and null. update writes new values into the same flows and never reassigns a
 * field, so the getters keep returning the objects built at construction.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPCheckboxView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class CheckBoxItemViewModel(
    data: ZPCheckboxView,
    themeSource: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : AbstractLiveCheckBox(data, themeSource, coroutineScope), DefaultCheckBoxState  {

    /**
     * When the proto has no colour, the flow starts from a Resource-scoped input param with an
     * empty ZPThemeColor; the other colour flows use the same fallback.
     */
    private val _unCheckedBackgroundColor =
        MutableStateFlow(data.defaultCheckBox?.property_?.unCheckedBackgroundColor?:inputParam(ZPScope.Resource, ZPThemeColor()))
    private val _unCheckedBackgroundColorNew = StateValue(
        ComposeBridgeUtils.createParamStateFlow(_unCheckedBackgroundColor, themeSource, coroutineScope),
        data.defaultCheckBox?.property_?.unCheckedBackgroundColor?.value_,
        null
    )
    private val _checkedBackgroundColor = MutableStateFlow(data.defaultCheckBox?.property_?.checkedBackgroundColor?:inputParam(ZPScope.Resource, ZPThemeColor()))
    private val _checkedBackgroundColorNew = StateValue(
        ComposeBridgeUtils.createParamStateFlow(_checkedBackgroundColor,themeSource,coroutineScope),
        data.defaultCheckBox?.property_?.checkedBackgroundColor?.value_,
        null
    )
    private val _checkMarkColor = MutableStateFlow(data.defaultCheckBox?.property_?.checkMarkColor?:inputParam(ZPScope.Resource, ZPThemeColor()))
    private val _checkMarkColorNew = StateValue(
        ComposeBridgeUtils.createParamStateFlow(_checkMarkColor,themeSource,coroutineScope),
        data.defaultCheckBox?.property_?.checkMarkColor?.value_,
        null
    )
    private val _borderColor = MutableStateFlow(data.defaultCheckBox?.property_?.borderColor?:inputParam(ZPScope.Resource, ZPThemeColor()))
    private val _borderColorNew = StateValue(
        ComposeBridgeUtils.createParamStateFlow(_borderColor, themeSource, coroutineScope),
        data.defaultCheckBox?.property_?.borderColor?.value_,
        null
    )

    /**
     * Enabled falls back to a Static input param of true, so a checkbox without isEnabled starts
     * enabled.
     */
    private val _enabled  = MutableStateFlow(data.defaultCheckBox?.property_?.isEnabled?:inputParam(ZPScope.Static, true))
    private val _enabledNew  = StateValue(
        ComposeBridgeUtils.createParamStateFlow(_enabled,themeSource,coroutineScope),
        data.defaultCheckBox?.property_?.isEnabled?.value_,
        null
    )
    // The checked state flow is held by the base class
    private val _isCheckedNew  = StateValue(
        ComposeBridgeUtils.createParamStateFlow(checkedState,themeSource,coroutineScope),
        data.defaultCheckBox?.isChecked?.value_,
        null
    )
    /**
     * Holds the base class's action object; getActionHandler hands it out and update dispatches
     * check changes through it.
     */
    private val actionOb = action
    override fun getCheckedBackgroundColor(): ParamValue {
        return _checkedBackgroundColorNew
    }

    override fun getBorderColor(): ParamValue {
        return _borderColorNew
    }

    override fun getUncheckedBackgroundColor(): ParamValue {
        return _unCheckedBackgroundColorNew
    }

    override fun getCheckMarkColor(): ParamValue {
        return _checkMarkColorNew
    }

    override fun isChecked(): ParamValue {
        return _isCheckedNew
    }

    override fun isEnabled(): ParamValue {
        return _enabledNew
    }

    override fun getActionHandler(): CheckBoxActionNew {
        return actionOb
    }

    /**
     * Does nothing unless both defaultCheckBox and its property_ are present. isChecked and action
     * are applied only inside the property_ block, so a new checked value or action is dropped
     * when property_ is null.
     */
    override fun update(data: ZPCheckboxView) {
        data.defaultCheckBox?.let {
            it.property_?.let { property ->
                ComposeBridgeUtils.launchParamUpdate(_unCheckedBackgroundColor, property.unCheckedBackgroundColor, scope)
                ComposeBridgeUtils.launchParamUpdate(_checkedBackgroundColor, property.checkedBackgroundColor, scope)
                ComposeBridgeUtils.launchParamUpdate(_checkMarkColor, property.checkMarkColor, scope)
                ComposeBridgeUtils.launchParamUpdate(_borderColor, property.borderColor, scope)
                ComposeBridgeUtils.launchParamUpdate(_enabled, property.isEnabled, scope)
                // Updates the base class's checkedState, which _isCheckedNew was built from, so
                // isChecked() reflects the new value.
                ComposeBridgeUtils.launchParamUpdate(checkedState, it.isChecked, scope)
                // Runs after all flow updates have been launched, passing the incoming action even
                // if it is null.
                actionOb.dispatchCheckChange(it.action)
            }
        }
    }
}
