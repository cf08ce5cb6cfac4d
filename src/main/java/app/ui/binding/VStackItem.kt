/*
 * Live state for a vertical stack item. Alignment, arrangement, spacing and intrinsic params sit
 * in MutableStateFlows, and each flow is turned into a StateValue that the getters return.
 * bindItem writes a new item's spacing and intrinsic into those flows, updates the background and
 * action in place, and then launches updateStack for the rest. Background and action are live
 * variants, and the dropdown follows the generation data's isLive flag.
 */
package app.ui.binding

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPVStack
import actions.ActionFactory

/**
 * Mutable vertical stack
 */

class VStackItem(
    key: String,
    stack: ZPVStack,
    style: ViewStyleSource,
    parent: ItemSize,
    generationData: ViewStateGenerationData,
    owner: AccessibilityState,
) : StackItemState(key, stack, style, parent, generationData, owner) {
    /**
     * Taken from generationData and used for every param flow built below.
     */
    private val stateVariable = generationData.getStateVariable
    private val scope = generationData.coroutineScope

    /**
     * Internal rather than private, so other code in the module can write alignment and
     * layoutSpace, which bindItem does not write itself.
     */
    internal val alignment: MutableStateFlow<ZPInputParam>
    private val alignmentValue: ParamValue

    internal val layoutSpace: MutableStateFlow<ZPInputParam>
    private val layoutSpaceValue: ParamValue

    private val spacing: MutableStateFlow<ZPInputParam>
    private val spacingValue: ParamValue

    private val intrinsic: MutableStateFlow<ZPInputParam>
    private val intrinsicValue: ParamValue

    internal val background: BackgroundPropertyState?
    internal val backgroundState: BackgroundPropertyState?
    internal val action: CommonActionState?
    private val dropdown: DatePickerConfig?

    override fun bindItem(item: ZPItem) {
        // Items without a vStack are ignored, and the prior state stays.
        val stack = item.vStack ?: return

        // Pushes the new spacing param into the existing flow, so spacingValue updates for current
        // readers.
        ComposeBridgeUtils.launchParamUpdate(
            spacing,
            stack.spacing,
            scope
        )

        ComposeBridgeUtils.launchParamUpdate(
            intrinsic,
            stack.intrinsic,
            scope
        )

        // Only updates an existing background; a stack built without bgProperty never gains one
        // here.
        background?.updateFromProperty(stack.bgProperty)

        action?.applyEnabledState(stack.action)

        // Runs asynchronously in the item's scope, so updateStack may finish after bindItem has
        // returned.
        scope.launch { updateStack(stack, this@VStackItem) }
    }

    init {
        // Alignment defaults to 0 when absent and is always a static-scope param.
        alignment = ComposeBridgeUtils.createScopedParam(
            stack.alignment?.value ?: 0,
            ZPScope.Static
        )
        alignmentValue = StateValue(
            ComposeBridgeUtils.createParamStateFlow(alignment, stateVariable, scope),
            null,
            null,
        )

        // Arrangement is stored as layoutSpace and returned by getArrangement, defaulting to 0.
        layoutSpace = MutableStateFlow(
            inputParam(
                ZPScope.Static,
                stack.arrangement?.value ?: 0
            )
        )
        layoutSpaceValue = StateValue(
            ComposeBridgeUtils.createParamStateFlow(layoutSpace, stateVariable, scope),
            null,
            null,
        )

        // Spacing falls back to a static 0f param, while spacingValue's raw value stays null in
        // that case.
        spacing = MutableStateFlow(stack.spacing ?: inputParam(ZPScope.Static, 0f))
        spacingValue = StateValue(
            ComposeBridgeUtils.createParamStateFlow(spacing, stateVariable, scope),
            stack.spacing?.value_,
            null,
        )

        // Intrinsic falls back to a static param holding null.
        intrinsic = MutableStateFlow(stack.intrinsic ?: inputParam(ZPScope.Static, null))
        intrinsicValue = StateValue(
            ComposeBridgeUtils.createParamStateFlow(intrinsic, stateVariable, scope),
            stack.intrinsic?.value_,
            null,
        )

        background = stack.bgProperty?.let { BackgroundPropertyState(it, stateVariable, scope) }
        // Same object as background; getBackground returns it.
        backgroundState = background
        // Live action, which bindItem updates through applyEnabledState.
        action = ActionFactory.createLiveCommonAction(stack.action, stateVariable, scope)
        // Live generation gets DropdownState2 with update mode 1; otherwise DropdownState2 with
        // mode 0. A null dropdownProperty gives no dropdown.
        dropdown =
            if (stack.dropdownProperty == null) null
            else if (generationData.isLive) DropdownState2(
                stack.dropdownProperty!!,
                ItemsUpdateLambda(generationData, 1),
                generationData
            )
            else DropdownState2(
                stack.dropdownProperty!!,
                ItemsUpdateLambda(generationData, 0),
                generationData
            )
    }

    /**
     * Returns StateValues derived from the flows, so they follow later writes.
     */
    override fun getAlignment(): ParamValue = alignmentValue

    override fun getArrangement(): ParamValue = layoutSpaceValue

    override fun getBackground(): BackgroundImageState? = backgroundState

    override fun getSpacing(): ParamValue = spacingValue

    override fun getAction(): CommonActionState? {
        return action
    }

    override fun getDropdown(): DatePickerConfig? {
        return dropdown
    }

    override fun getIntrinsic(): ParamValue {
        return intrinsicValue
    }
}
