/*
 * Holds a radio-button style checkbox's colors, enabled flag and checked flag, each in a private
 * MutableStateFlow seeded from the proto's radioButton property or from a fixed default.
 * ComposeBridgeUtils.createParamStateFlow turns each flow, with the state reader and scope, into
 * the StateValue that callers read. update later pushes new params into the same flows, so the
 * exposed StateValues change without being rebuilt.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPCheckboxView
import kotlinx.coroutines.CoroutineScope
import app.keys.ComposeBridgeUtils

class CheckboxModel(
    view: ZPCheckboxView,
    stateReader: (CardItem) -> ParamValue,
    scope: CoroutineScope
) : AbstractLiveCheckBox(view, stateReader, scope), RadioButtonState  {

    private val radioButton = view.radioButton
    /**
     * Without a radioButton property, the color starts as a Resource-scoped empty ZPThemeColor and
     * the raw value given to StateValue is null.
     */
    private val selectedColorState = MutableStateFlow(radioButton?.property_?.selectedColor ?: inputParam(ZPScope.Resource, ZPThemeColor()))
    override val selectedColor = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            selectedColorState,
            stateReader,
            scope
        ), radioButton?.property_?.selectedColor?.value_, null)

    private val unSelectedColorState = MutableStateFlow(radioButton?.property_?.unSelectedColor ?: inputParam(ZPScope.Resource, ZPThemeColor()))
    override val unselectedColor = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            unSelectedColorState,
            stateReader,
            scope
        ), radioButton?.property_?.unSelectedColor?.value_, null)

    private val enabledState = MutableStateFlow(radioButton?.property_?.isEnabled ?: inputParam(ZPScope.Static, true))
    override val isEnabled = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            enabledState,
            stateReader,
            scope
        ), radioButton?.property_?.isEnabled?.value_, null)

    /**
     * checkedState comes from AbstractLiveCheckBox, so the base class and update share this flow.
     */
    override val isChecked = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            checkedState,
            stateReader,
            scope
        ), radioButton?.isChecked?.value_, null)

    override fun update(view: ZPCheckboxView) {
        view.radioButton?.let {
            // Nothing is updated, not the checked flag and not the action, unless both radioButton
            // and its property_ are present.
            it.property_?.let { property ->
                ComposeBridgeUtils.launchParamUpdate(selectedColorState, property.selectedColor, scope)
                ComposeBridgeUtils.launchParamUpdate(unSelectedColorState, property.unSelectedColor, scope)
                ComposeBridgeUtils.launchParamUpdate(checkedState, it.isChecked, scope)
                ComposeBridgeUtils.launchParamUpdate(enabledState, property.isEnabled, scope)
                action.dispatchCheckChange(it.action)
            }
        }
    }
}
