/*
 * Builds the state holders for one button from a ZPButton, all at construction time. Text,
 * property, an optional tooltip, an optional dropdown and the action are each resolved with the
 * binding context's state-variable resolver and coroutine scope. Open getters expose them, so
 * subclasses can replace what a renderer reads. Each getter returns the instance made during
 * construction.
 */
package app.ui.binding

import actions.ActionFactory
import app.ui.callbacks.ItemHolder
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPButton
import com.zoho.desk.platform.proto.ui.item.ZPItem
import app.flow2.ItemListener
import app.ui.callbacks.ValueVariable
import app.ui.callbacks.ViewStateGenerationData

open class ButtonBinder(
    override val key: String,
    button: ZPButton,
    override val style: ViewStyleSource,

    override val size: ItemSize,
    bindingContext: ViewStateGenerationData,
    override val accessibility: AccessibilityState
) : ItemHolder, ItemListener {
    /**
     * Read once, so every holder below resolves values with the same resolver and launches work in
     * the same scope.
     */
    private val getStateVariable = bindingContext.getStateVariable
    private val scope = bindingContext.coroutineScope

    /**
     * Falls back to an empty-string TypedValue when the button defines no text.
     */
    open val text = getStateVariable(
        ValueVariable(
            button.text,
            TypedValue("")
        )
    )

    private val propertyBinder =
        TextPropertyState2(button.property_, getStateVariable, scope)

    open val propertyBinderState: TabDescriptor get() = propertyBinder

    /**
     * Null when the button has no tooltip property. When the property exists but its tooltip is
     * null, TooltipState still gets built, with a null property and a null item.
     */
    private val tooltipBinder = button.tooltipProperty?.let {
        TooltipTrigger(TooltipNew(TooltipState(it.tooltip?.property_, getStateVariable, scope), it.tooltip?.item),
            it.triggerActionKey
        )
    }

    open val tooltipBinderState: TooltipTrigger? get() = tooltipBinder

    /**
     * Null when no dropdown property is set. The two branches differ only in the tag passed to
     * ItemsUpdateLambda: 1 for live contexts and 0 otherwise.
     */
    private val dropdownBinder: DatePickerConfig? = button.dropdownProperty?.let {
        if (bindingContext.isLive) {
            DropdownState2(it, ItemsUpdateLambda(bindingContext, 1), bindingContext)
        } else {
            DropdownState2(it, ItemsUpdateLambda(bindingContext, 0), bindingContext)
        }
    }

    open val dropdownBinderState: DatePickerConfig? get() = dropdownBinder

    /**
     * Built for every button from button.action, whether or not it is set.
     */
    private val actionBinder =
        ActionFactory.createCommonAction(button.action, getStateVariable, scope)

    open val actionState: CommonActionState get() = actionBinder

    override fun bindItem(item: ZPItem) {
    }
}
