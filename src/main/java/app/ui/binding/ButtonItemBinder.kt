/*
 * Binds a button item's text, text property, optional tooltip, optional dropdown and action to
 * state that the UI reads through the overridden getters. The init block builds each holder once
 * from the first ZPButton, using the view state's state-variable getter and coroutine scope.
 * bindItem then pushes a later item's values into those same holders rather than rebuilding them.
 * Text goes through a MutableStateFlow, so updates launched in the scope reach the flow that text
 * exposes.
 */
package app.ui.binding

import actions.ActionFactory
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPButton
import com.zoho.desk.platform.proto.ui.item.ZPItem
import app.keys.ComposeBridgeUtils
import kotlinx.coroutines.flow.MutableStateFlow

class ButtonItemBinder(
    item: String,
    button: ZPButton,
    private val itemStyle: ViewStyleSource,
    private val itemSize: ItemSize,
    viewState: ViewStateGenerationData,
    private val itemAccessibility: AccessibilityState
) : ButtonBinder(item, button, itemStyle, itemSize, viewState, itemAccessibility) {

    private val itemKey: String = item

    private val stateGetter = viewState.getStateVariable

    private val scope = viewState.coroutineScope

    private val textState: MutableStateFlow<ZPInputParam>

    private val textValue: StateValue

    private val textProperty: TextPropertyState

    private val textBinder: TextPropertyState

    private val tooltipTrigger: TooltipTrigger?

    private val dropdownConfig: DatePickerConfig?

    private val actionHandler: CommonActionState

    /**
     * The text property holder is exposed here as the tab descriptor; textBinder and textProperty
     * refer to the same object.
     */
    override val propertyBinderState: TabDescriptor get() = textBinder

    override val text: ParamValue get() = textValue

    override val actionState: CommonActionState get() = actionHandler

    override val size: ItemSize get() = itemSize

    override val tooltipBinderState: TooltipTrigger? get() = tooltipTrigger

    override val dropdownBinderState: DatePickerConfig? get() = dropdownConfig

    override val key: String get() = itemKey

    override val style: ViewStyleSource get() = itemStyle

    override fun bindItem(item: ZPItem) {
        val button = item.button
        // An item without a button leaves every holder unchanged.
        if (button == null) return
        ComposeBridgeUtils.launchParamUpdate(textState, button.text, scope)
        textProperty.applyTextProperty(button.property_)
        // The new auto-dismissal setting is applied only when the tooltip's property is an
        // InputParamSink. Otherwise the tooltip stays as built in init, and a button built without
        // a tooltip never gains one here.
        val property = tooltipTrigger?.let { it.tooltip.property }
        val inputParamSink = property as? InputParamSink
        if (inputParamSink != null) {
            inputParamSink.setInputParam(button.tooltipProperty?.tooltip?.property_?.disableAutoDismissal)
        }
        // A DropdownState2 receives the new dropdown property.
        val newDropdownBinder = dropdownConfig
        if (newDropdownBinder is DropdownState2) {
            newDropdownBinder.applyProperty(button.dropdownProperty)
        }
        actionHandler.applyEnabledState(button.action)
    }

    override val accessibility: AccessibilityState
        get() = itemAccessibility

    init {
        // With no text, the flow starts from a static empty string. The StateValue's initial value
        // below reads button.text directly, so in that case it stays null.
        val text = button.text ?: inputParam(ZPScope.Static, "")
        textState = MutableStateFlow(text)
        val textFlow = ComposeBridgeUtils.createParamStateFlow(textState, stateGetter, scope)
        val initialValue = button.text?.value_
        textValue = StateValue(textFlow, initialValue, null)
        textProperty = TextPropertyState(button.property_, stateGetter, scope)
        textBinder = textProperty

        tooltipTrigger = button.tooltipProperty?.let { property ->
            val tooltipConfig = property.tooltip?.property_
            val tooltipBinding = TooltipBinding(tooltipConfig, stateGetter, scope)
            val tooltipItem = TooltipNew(tooltipBinding, property.tooltip?.item)
            TooltipTrigger(tooltipItem, property.triggerActionKey)
        }

        // Live views get DropdownState2 with lambda kind 1. Others get DropdownState2 with kind 0.
        dropdownConfig = button.dropdownProperty?.let { property ->
            if (viewState.isLive) {
                val variable = ItemsUpdateLambda(viewState, 1)
                DropdownState2(property, variable, viewState)
            } else {
                val variable = ItemsUpdateLambda(viewState, 0)
                DropdownState2(property, variable, viewState)
            }
        }

        actionHandler = ActionFactory.createLiveCommonAction(button.action, stateGetter, scope)
    }
}
