/*
 * Builds the state for a text input from a ZPTextInputView, all at construction. Property,
 * placeholder, text, focus and text-change actions, and an optional dropdown are resolved with the
 * binding context's resolver and scope. Open getters expose them, so subclasses can substitute
 * their own values.
 */
package app.ui.binding

import actions.ActionFactory
import app.ui.callbacks.ItemHolder
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPTextInputView
import app.flow2.ItemListener
import app.ui.callbacks.ValueVariable
import app.ui.callbacks.ViewStateGenerationData

open class TextInputBinder(
    override val key: String,
    view: ZPTextInputView,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    bindingContext: ViewStateGenerationData,
    override val accessibility: AccessibilityState
) : ItemHolder, ItemListener {
    /**
     * Protected so subclasses can resolve extra values with the same resolver and scope. The
     * private scope below is the same object.
     */
    protected val getStateVariable = bindingContext.getStateVariable
    protected val coroutineScope = bindingContext.coroutineScope
    private val scope = coroutineScope

    private val propertyBinder = InputPropertyState(view.property_, getStateVariable, scope)

    open val propertyBinderState: InputPropertyState get() = propertyBinder

    /**
     * Placeholder and text both default to an empty-string TypedValue.
     */
    open val placeholderText = getStateVariable(
        ValueVariable(
            view.placeholderText,
            TypedValue("")
        )
    )

    open val text = getStateVariable(
        ValueVariable(
            view.text,
            TypedValue("")
        )
    )

    /**
     * The focus action exists only when onFocusChange is set. The text-change action always goes
     * through the debounce factory, even when onTextChange or the whole action is null.
     */
    private val actionBinder = TextInputActionNew(
        view.action?.onFocusChange?.let { action -> ActionFactory.createAction(action, getStateVariable, scope) },
        ActionFactory.createDebounceAction(view.action?.onTextChange, getStateVariable, scope)
    )

    open val actionState: TextInputActionNew get() = actionBinder

    /**
     * Null unless dropdownProperty is set. Live contexts get DropdownState2 with an
     * ItemsUpdateLambda tagged 1; others get DropdownState2 tagged 0.
     */
    private val dropdownBinder: DatePickerConfig? = view.dropdownProperty?.let {
        if (bindingContext.isLive) {
            DropdownState2(it, ItemsUpdateLambda(bindingContext, 1), bindingContext)
        } else {
            DropdownState2(it, ItemsUpdateLambda(bindingContext, 0), bindingContext)
        }
    }

    open val dropdownBinderState: DatePickerConfig? get() = dropdownBinder

    override fun bindItem(item: ZPItem) {
    }
}
