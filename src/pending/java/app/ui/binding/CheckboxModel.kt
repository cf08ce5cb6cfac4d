package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import kotlinx.coroutines.flow.MutableStateFlow
import app.crypto.keys.FactoryKeyManager
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPCheckboxView
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import app.keys.ComposeBridgeUtils

class CheckboxModel(
    view: ZPCheckboxView,
    stateReader: (CardItem) -> ParamValue,
    scope: CoroutineScope
) : FactoryKeyManager(view, stateReader, scope), IconSource  {

    private val radioButton = view.radioButton
    /**
     * A missing color falls back to a default ZPThemeColor in resource scope; unSelectedColor
     * below does the same.
     */
    private val selectedColorState = MutableStateFlow(radioButton?.property_?.selectedColor ?: inputParam(ZPScope.Resource, ZPThemeColor()))
    override val selectedColor = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            selectedColorState,
            stateReader,
            scope
        ), radioButton?.property_?.selectedColor?.value_, null)

    private val unSelectedColorState = MutableStateFlow(radioButton?.property_?.unSelectedColor ?: inputParam(ZPScope.Resource, ZPThemeColor()))
    override val unSelectedColor = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            unSelectedColorState,
            stateReader,
            scope
        ), radioButton?.property_?.unSelectedColor?.value_, null)

    /**
     * Enabled unless the view sets a value.
     */
    private val enabledState = MutableStateFlow(radioButton?.property_?.isEnabled ?: inputParam(ZPScope.Static, true))
    override val isEnabled = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            enabledState,
            stateReader,
            scope
        ), radioButton?.property_?.isEnabled?.value_, null)

    /**
     * Checked state is the inherited current holder, so updateFromView must write to that same
     * holder for this flow to see the change.
     */
    override val isChecked = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            current as MutableState<Any?>,
            stateReader,
            scope
        ), radioButton?.isChecked?.value_, null)

    override val action = stack as CheckBoxActionNew

    /**
     * Nothing changes when the view has no radioButton or its property_ is null; in that case
     * isChecked and the action are also left as they were.
     */
    override fun updateFromView(view: ZPCheckboxView) {
        view.radioButton?.let {
            it.property_?.let { property ->
                ComposeBridgeUtils.launchParamUpdate(selectedColorState, property.selectedColor, owner as CoroutineScope)
                ComposeBridgeUtils.launchParamUpdate(unSelectedColorState, property.unSelectedColor, owner as CoroutineScope)
                ComposeBridgeUtils.launchParamUpdate(current as MutableState<Any?>, it.isChecked, owner as CoroutineScope)
                ComposeBridgeUtils.launchParamUpdate(enabledState, property.isEnabled, owner as CoroutineScope)
                action.dispatchCheckChange(it.action)
            }
        }
    }
}
