/*
 * Holds the observable layout state of a horizontal stack item. Alignment, arrangement, intrinsic
 * and spacing each live in a MutableStateFlow that ComposeBridgeUtils turns into the flow behind a
 * StateValue. Optional background, action and dropdown state sit alongside them. The getters
 * always hand out the same objects, while bindItem pushes a newer item's values into the existing
 * flows, so observers see updates without receiving new objects. All flow work runs in the
 * coroutine scope taken from the item context.
 */
package app.ui.binding

import actions.ActionFactory
import app.ui.callbacks.ViewStateGenerationData
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPHStack
import com.zoho.desk.platform.proto.ui.item.ZPItem
import app.keys.ComposeBridgeUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HStackItemState(
    hStackItem: ZPHStack,
    itemContext: ViewStateGenerationData,
    parent: AccessibilityState?,
    size: ItemSize?,
    style: ViewStyleSource,
    key: String
) : StackItemState(hStackItem, itemContext, parent, size, style, key) {
    private val getStateVariable = itemContext.getStateVariable
    private val coroutineScope = itemContext.coroutineScope

    /**
     * A missing alignment falls back to 0 with static scope.
     */
    internal val alignmentProperty = ComposeBridgeUtils.createScopedParam(
        hStackItem.alignment?.value ?: 0, ZPScope.Static
    )
    private val alignment = StateValue(
        ComposeBridgeUtils.createParamStateFlow(alignmentProperty, getStateVariable, coroutineScope),
        null,
        null,
    )

    /**
     * Uses the same fallback of 0 as alignment; bindItem later replaces the whole param instead of
     * merging into it.
     */
    internal val arrangementProperty = MutableStateFlow(
        inputParam(ZPScope.Static, hStackItem.arrangement?.value ?: 0)
    )
    private val arrangement = StateValue(
        ComposeBridgeUtils.createParamStateFlow(arrangementProperty, getStateVariable, coroutineScope),
        null,
        null,
    )

    /**
     * When the item has no intrinsic param, a static param with a null value is used, and the
     * StateValue's initial value is then null as well.
     */
    private val intrinsicProperty = MutableStateFlow(
        hStackItem.intrinsic ?: inputParam(ZPScope.Static, null)
    )
    private val intrinsic = StateValue(
        ComposeBridgeUtils.createParamStateFlow(intrinsicProperty, getStateVariable, coroutineScope),
        hStackItem.intrinsic?.value_,
        null,
    )

    private val backgroundProperty = hStackItem.bgProperty?.let {
        BackgroundPropertyState(it, getStateVariable, coroutineScope)
    }
    private val backgroundPropertyState = backgroundProperty

    /**
     * Defaults to static 0f spacing; the StateValue starts from the item's own spacing value when
     * present, otherwise from null.
     */
    private val spacingProperty = MutableStateFlow(
        hStackItem.spacing ?: inputParam(ZPScope.Static, 0f)
    )
    private val spacing = StateValue(
        ComposeBridgeUtils.createParamStateFlow(spacingProperty, getStateVariable, coroutineScope),
        hStackItem.spacing?.value_,
        null,
    )

    private val action = ActionFactory.createLiveCommonAction(hStackItem.action, getStateVariable, coroutineScope)

    /**
     * The flag given to ItemsUpdateLambda is 1 for a live context and 0 otherwise; without a
     * dropdown property this stays null.
     */
    private val dropdown: DatePickerConfig? = hStackItem.dropdownProperty?.let {
        if (itemContext.isLive) {
            DropdownState2(it, ItemsUpdateLambda(itemContext, 1), itemContext)
        } else {
            DropdownState2(it, ItemsUpdateLambda(itemContext, 0), itemContext)
        }
    }

    override fun getDropdown(): DatePickerConfig? {
        return dropdown
    }

    override fun getAction(): CommonActionState? {
        return action
    }

    override fun getBackground(): BackgroundPropertyState? {
        return backgroundPropertyState
    }

    override fun bindItem(item: ZPItem) {
        // Items without an hStack part are ignored, which leaves all current state unchanged.
        val hStack = item.hStack ?: return
        // Spacing and intrinsic updates are delegated to launchParamUpdate with the same scope as
        // the flows.
        ComposeBridgeUtils.launchParamUpdate(spacingProperty, hStack.spacing, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(intrinsicProperty, hStack.intrinsic, coroutineScope)
        backgroundProperty?.updateFromProperty(hStack.bgProperty)
        action.applyEnabledState(hStack.action)
        // Alignment and arrangement are emitted in one coroutine, so arrangement is only updated
        // after the alignment emit returns. An absent value resets to 0 instead of keeping the
        // previous one.
        coroutineScope.launch {
            alignmentProperty.emit(
                inputParam(ZPScope.Static, hStack.alignment?.value ?: 0)
            )
            arrangementProperty.emit(
                inputParam(ZPScope.Static, hStack.arrangement?.value ?: 0)
            )
        }
    }

    override fun getAlignment(): ParamValue {
        return alignment
    }

    override fun getArrangement(): ParamValue {
        return arrangement
    }

    override fun getIntrinsic(): ParamValue {
        return intrinsic
    }

    override fun getSpacing(): ParamValue {
        return spacing
    }
}
