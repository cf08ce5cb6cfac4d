/*
 * Exposes a label item's text, copy flag, text property, annotations, action and optional dropdown
 * as state objects for the view layer. Text and the copy flag each sit in a MutableStateFlow
 * wrapped by a StateValue whose initial value comes from the label. bindItem later pushes a newer
 * label's values into those flows, the text property and the action. Annotations are built once at
 * construction and bindItem does not refresh them.
 */
package app.ui.binding

import actions.ActionFactory
import app.ui.callbacks.ViewStateGenerationData
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ValueVariable
import app.ui.style.toStyleState
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import app.keys.ComposeBridgeUtils
import kotlinx.coroutines.flow.MutableStateFlow

class LabelItemState(
    override val key: String, private val label: ZPLabel, override val size: ItemSize?, override val style: ViewStyleSource,
    itemContext: ViewStateGenerationData, private val parent: AccessibilityState?
) : LabelView {
    private val getStateVariable = itemContext.getStateVariable
    private val coroutineScope = itemContext.coroutineScope

    override fun getAction(): CommonActionState? {
        return action
    }

    /**
     * Taken from the parent as given, so it is null when there is no parent.
     */
    override val accessibility: AccessibilityState?
        get() = parent

    /**
     * Null when the label defines no action, in which case bindItem skips the enabled-state
     * update.
     */
    private val action =
        label.action?.let { ActionFactory.createCommonAction(it, getStateVariable, coroutineScope) }

    /**
     * Each annotation property becomes a state variable for its regEx, with an empty string as the
     * typed value, paired with its converted style. A label without annotation properties yields
     * an empty list.
     */
    private val annotations = label.annotationProperty?.map {
        TextAnnotationPropertyNew(
            getStateVariable(ValueVariable(it.regEx, TypedValue(""))),
            it.style.toStyleState(getStateVariable)
        )
    } ?: emptyList()
    private val property = TextPropertyState(label.property_, getStateVariable, coroutineScope)
    override fun getAnnotations(): List<TextAnnotationPropertyNew> {
        return annotations
    }

    override fun getTextProperty(): TextPropertyState2? {
        return property
    }

    /**
     * Missing text falls back to a static empty string, while the StateValue's initial value is
     * then null.
     */
    private val text =
        MutableStateFlow(label.text ?: inputParam(ZPScope.Static, ""))
    private val typedValueState = StateValue(
        ComposeBridgeUtils.createParamStateFlow(text, getStateVariable, coroutineScope),
        label.text?.value_,
        null
    )

    override fun getText(): ParamValue? {
        return typedValueState
    }

    /**
     * Copying defaults to a static false when the label does not set it.
     */
    private val copyText =
        MutableStateFlow(label.enableTextCopy ?: inputParam(ZPScope.Static, false))
    private val copyTextTypedValueState = StateValue(
        ComposeBridgeUtils.createParamStateFlow(copyText, getStateVariable, coroutineScope),
        label.enableTextCopy?.value_,
        null
    )

    override fun getEnableTextCopy(): ParamValue? {
        return copyTextTypedValueState
    }

    override fun bindItem(item: ZPItem) {
        // Items without a label part are ignored; the incoming label shadows the constructor's
        // label only inside this method.
        val label = item.label ?: return
        ComposeBridgeUtils.launchParamUpdate(text, label.text, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(copyText, label.enableTextCopy, coroutineScope)
        property.applyTextProperty(label.property_)
        action?.applyEnabledState(label.action)
    }

    override fun getDropdown(): DatePickerConfig? {
        return dropdown
    }

    /**
     * The flag given to ItemsUpdateLambda is 1 for a live context and 0 otherwise; without a
     * dropdown property this stays null.
     */
    private val dropdown: DatePickerConfig? = label.dropdownProperty?.let {
        if (itemContext.isLive) {
            DropdownState2(it, ItemsUpdateLambda(itemContext, 1), itemContext)
        } else {
            DropdownState2(it, ItemsUpdateLambda(itemContext, 0), itemContext)
        }
    }
}
