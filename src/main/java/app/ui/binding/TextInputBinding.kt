/*
 * Binds an editable text input view to flows that the UI reads, and keeps those flows current as
 * new items arrive. At construction it wraps the view's text and placeholder parameters in mutable
 * flows and derives state values from them through the state-variable getter. It also builds a
 * property renderer, an optional dropdown state and the focus and text-change actions. bindItem
 * then feeds each new item's parameters into those same flows and handlers rather than rebuilding
 * them, so what exists after construction limits what later items can change.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlinx.coroutines.flow.MutableStateFlow
import actions.ActionFactory
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPTextInputView
import kotlinx.coroutines.launch

// Editable text input view binding (text, placeholder, property, dropdown, action)
class TextInputBinding(
    override val key: String,
    view: ZPTextInputView,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    generationData: ViewStateGenerationData,
    override val accessibility: AccessibilityState
) : TextInputBinder(key, view, style, size, generationData, accessibility) {

    // Processes text input updates in place
    override fun bindItem(item: ZPItem) {
        // An item without a text input view leaves every state as it was.
        val inputView = item.textInputView
        if (inputView == null) return

        // Text and placeholder updates launch in the binding's scope. The property updates below
        // launch in the renderer's own scope.
        val scope = coroutineScope

        // Update text property
        val textParam = inputView.text
        // Hands the new text parameter to textState, the flow that textSource's derived flow is
        // built from.
        ComposeBridgeUtils.launchParamUpdate(textState, textParam, scope)

        // Update placeholder text
        val placeholderParam = inputView.placeholderText
        ComposeBridgeUtils.launchParamUpdate(placeholderState, placeholderParam, scope)

        // Update input property
        val property = inputView.property_
        // Without a property block, every property state keeps its last value.
        if (property != null) {
            ComposeBridgeUtils.launchParamUpdate(propertyHandler.fontState, property.font, propertyHandler.scope)
            ComposeBridgeUtils.launchParamUpdate(propertyHandler.colorState, property.color, propertyHandler.scope)
            ComposeBridgeUtils.launchParamUpdate(propertyHandler.lineSpacingState, property.lineSpacing, propertyHandler.scope)
            ComposeBridgeUtils.launchParamUpdate(propertyHandler.letterSpacingState, property.letterSpacing, propertyHandler.scope)
            ComposeBridgeUtils.launchParamUpdate(propertyHandler.maxLinesState, property.maxLines, propertyHandler.scope)
            ComposeBridgeUtils.launchParamUpdate(propertyHandler.editableState, property.isEditable, propertyHandler.scope)
            ComposeBridgeUtils.launchParamUpdate(propertyHandler.enableTextCopyState, property.enableTextCopy, propertyHandler.scope)
            ComposeBridgeUtils.launchParamUpdate(propertyHandler.autoCorrectState, property.enableAutoCorrect, propertyHandler.scope)
            ComposeBridgeUtils.launchParamUpdate(propertyHandler.accessibleFontState, property.isAccessibleFont, propertyHandler.scope)

            // The hint text property is applied directly instead of through a launched parameter
            // update.
            propertyHandler.hintText.applyTextProperty(
                property.hintTextProperty
            )

            ComposeBridgeUtils.launchParamUpdate(propertyHandler.cursorColorState, property.cursorColor, propertyHandler.scope)
            ComposeBridgeUtils.launchParamUpdate(propertyHandler.maxCharacterLengthState, property.maxCharacterLength, propertyHandler.scope)
            ComposeBridgeUtils.launchParamUpdate(propertyHandler.secureTextState, property.isSecureText, propertyHandler.scope)

            // Remaining property handling goes to TextPropertyBinder. It runs as its own coroutine
            // in the renderer's scope, and that coroutine is passed to it as its scope.
            propertyHandler.scope.launch { TextPropertyBinder(property, propertyHandler).bind(this) }
        }

        // Update dropdown property if available
        val dh = dropdownHandler
        // A DropdownState2 dropdown takes the new dropdownProperty; no dropdown ignores it.
        if (dh is DropdownState2) {
            // dropdownHandler is fixed at construction, so a binding created without a dropdown
            // property never gains one, whatever later items hold.
            dh.applyProperty(
                inputView.dropdownProperty
            )
        }

        // Handle text input actions (focus change and text change)
        val action = inputView.action
        // focusChange exists only if the construction-time view had an onFocusChange action. Later
        // items can change its input parameter but cannot add the handler, and an item with no
        // action passes null.
        focusHandlers.focusChange?.setInputParam(action?.onFocusChange?.isEnabled)
        focusHandlers.textChange?.setInputParam(action?.onTextChange?.isEnabled)
    }

    // Text parameter, falling back to an empty static parameter
    private val textState: MutableStateFlow<ZPInputParam> = MutableStateFlow(view.text ?: inputParam(ZPScope.Static, ""))

    /**
     * This must stay below textState, because property initializers run top to bottom and this one
     * reads textState. The derived flow keeps following textState after construction.
     */
    private val textSource: StateValue = run {
        val filteredFlow = ComposeBridgeUtils.createParamStateFlow(textState, getStateVariable, coroutineScope)

        // This reads view.text, not the fallback, so it is null when the construction-time view
        // had no text.
        val backendValue = view.text?.value_
        StateValue(filteredFlow, backendValue, null)
    }

    // Placeholder parameter, falling back to an empty static parameter
    private val placeholderState: MutableStateFlow<ZPInputParam> = MutableStateFlow(view.placeholderText ?: inputParam(ZPScope.Static, ""))

    /**
     * Built the same way as textSource and placed after placeholderState for the same reason.
     */
    private val placeholderSource: StateValue = run {
        val filteredFlow = ComposeBridgeUtils.createParamStateFlow(placeholderState, getStateVariable, coroutineScope)

        val backendValue = view.placeholderText?.value_
        StateValue(filteredFlow, backendValue, null)
    }

    // Handles text input property updates (font, color, spacing, etc.)
    private val propertyHandler: TextFieldRenderer =
        TextFieldRenderer(view.property_, getStateVariable, coroutineScope)

    /**
     * Exposes the renderer that bindItem updates, so callers see the same instance.
     */
    override val propertyBinderState: InputPropertyState get() = propertyHandler

    // Handles dropdown property state (options, selection, etc.)
    private val dropdownHandler: DatePickerConfig? = run {
        val dropdownProperty = view.dropdownProperty
        if (dropdownProperty != null) {
            // The live or static update kind is fixed at construction.
            if (generationData.isLive) {
                // Live generation data gets ItemsUpdateLambda with 1 and other data gets it with
                // 0; the two branches differ only in that argument.
                DropdownState2(
                    dropdownProperty,
                    ItemsUpdateLambda(generationData, 1),
                    generationData
                )
            } else {
                DropdownState2(
                    dropdownProperty,
                    ItemsUpdateLambda(generationData, 0),
                    generationData
                )
            }
        } else null
    }

    override val dropdownBinderState: DatePickerConfig? get() = dropdownHandler

    // Handles text input action events (focus change and text change)
    private val focusHandlers: TextInputActionNew

    override val actionState: TextInputActionNew get() = focusHandlers

    override val placeholderText: ParamValue get() = placeholderSource

    override val text: ParamValue get() = textSource

    /**
     * Runs after the property initializers above it. It is the only assignment of focusHandlers,
     * which is declared without an initializer.
     */
    init {
        // Initialize action handlers for text input
        val action = view.action
        val getState = getStateVariable
        val scope = coroutineScope

        // focusChange is null when there is no onFocusChange action. textChange always goes
        // through the debounce factory, even when the action is null.
        focusHandlers = TextInputActionNew(
            // Handle focus change events
            focusChange = action?.onFocusChange?.let { ActionFactory.createLiveAction(it, getState, scope) },

            // Handle text change events (debounced action)
            textChange = ActionFactory.createLiveDebounceAction(
                action?.onTextChange,
                getState,
                scope
            )
        )
    }
}
