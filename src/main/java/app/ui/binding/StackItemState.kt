/*
 * Holds the view state of a horizontal or vertical stack. Each constructor turns the stack's
 * alignment, arrangement, spacing and intrinsic params into live ParamValues through the view
 * state's getStateVariable. It builds background, action and dropdown states only when the stack
 * sets them. variant records which constructor ran, 0 for horizontal and 1 for vertical, yet every
 * getter returns the same field for both, and style's two helpers both return itemStyle. All
 * states are made once at construction and only read afterward.
 */
package app.ui.binding

import app.flow2.ItemListener
import app.ui.callbacks.CardItem
import app.ui.callbacks.ItemHolder
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import app.ui.callbacks.ViewStateGenerationData
import actions.ActionFactory
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPHStack
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPVStack
import kotlinx.coroutines.CoroutineScope

// State of a horizontal (variant 0) or vertical (variant 1) stack.
open class StackItemState : ItemListener, ItemHolder {
    private val itemKey: String
    private val itemStyle: ViewStyleSource
    private val parent: ItemSize?
    private val parentState: AccessibilityState?
    private val toLiveState: (CardItem) -> ParamValue
    /**
     * Shared with the background, action and dropdown states built in the constructors.
     */
    private val coroutineScope: CoroutineScope
    /**
     * Alignment and arrangement hold static params built from the proto enum's number.
     */
    private val alignmentState: ParamValue
    private val arrangementState: ParamValue
    private val spacingState: ParamValue
    private val intrinsicState: ParamValue
    /**
     * Null when the stack has no bgProperty; action and dropdown below are likewise null when
     * unset.
     */
    private val background: BackgroundImageState?
    private val action: CommonActionState?
    private val dropdown: DatePickerConfig?
    private val variant: Int

    /**
     * This is the horizontal constructor. Its parameter order differs from the vertical one, which
     * takes key first and a non-null parent.
     */
    constructor(stack: ZPHStack, viewState: ViewStateGenerationData, ownerState: AccessibilityState?, parent: ItemSize?, style: ViewStyleSource, key: String) {
        this.itemKey = key
        this.itemStyle = style
        this.parent = parent
        parentState = ownerState
        toLiveState = viewState.getStateVariable
        coroutineScope = viewState.coroutineScope
        // An unset alignment becomes a static 0, so a stack with no alignment yields a ParamValue
        // fixed at 0 rather than null.
        this.alignmentState = this.toLiveState(
                ValueVariable(
                    inputParam(ZPScope.Static, stack.alignment?.value ?: 0),
                    TypedValue()
                )
            ) as ParamValue
        this.arrangementState = this.toLiveState(
                ValueVariable(
                    inputParam(ZPScope.Static, stack.arrangement?.value ?: 0),
                    TypedValue()
                )
            ) as ParamValue
        // Spacing and intrinsic pass the stack's own params, so they keep whatever scope those
        // params carry.
        this.spacingState = this.toLiveState(ValueVariable(stack.spacing, TypedValue())) as ParamValue
        this.intrinsicState = this.toLiveState(ValueVariable(stack.intrinsic, TypedValue())) as ParamValue
        val bg = stack.bgProperty
        this.background = bg?.let { BackgroundImageState(it, this.toLiveState, coroutineScope) }
        val action = stack.action
        this.action = action?.let { ActionFactory.createCommonAction(it, toLiveState, coroutineScope) }
        val dd = stack.dropdownProperty
        dropdown = dd?.let {
            when {
                // A live view state gets DropdownState2 with update mode 1; otherwise
                // DropdownState2 with mode 0.
                viewState.isLive -> DropdownState2(
                    it,
                    ItemsUpdateLambda(viewState, 1),
                    viewState
                )
                else -> DropdownState2(
                    it,
                    ItemsUpdateLambda(viewState, 0),
                    viewState
                )
            }
        }
        // Marks the instance as horizontal; the getters branch on variant.
        variant = 0
    }

    /**
     * Both style helpers return itemStyle; style below chooses between them by variant.
     */
    private fun horizontalStyle(): ViewStyleSource = itemStyle

    private fun verticalStyle(): ViewStyleSource = itemStyle

    /**
     * This is the vertical constructor. It builds the same states from a ZPVStack that the
     * horizontal one builds from a ZPHStack.
     */
    constructor(key: String, vstack: ZPVStack, style: ViewStyleSource, parent: ItemSize, viewState: ViewStateGenerationData, ownerState: AccessibilityState?) {
        this.variant = 1
        this.itemKey = key
        this.itemStyle = style
        this.parent = parent
        parentState = ownerState
        toLiveState = viewState.getStateVariable
        coroutineScope = viewState.coroutineScope
        this.alignmentState = this.toLiveState(
                ValueVariable(
                    inputParam(ZPScope.Static, vstack.alignment?.value ?: 0),
                    TypedValue()
                )
            ) as ParamValue
        this.arrangementState = this.toLiveState(
                ValueVariable(
                    inputParam(ZPScope.Static, vstack.arrangement?.value ?: 0),
                    TypedValue()
                )
            ) as ParamValue
        this.spacingState = this.toLiveState(ValueVariable(vstack.spacing, TypedValue())) as ParamValue
        this.intrinsicState = this.toLiveState(ValueVariable(vstack.intrinsic, TypedValue())) as ParamValue
        val bg = vstack.bgProperty
        this.background = bg?.let { BackgroundImageState(it, this.toLiveState, coroutineScope) }
        val action = vstack.action
        this.action = action?.let { ActionFactory.createCommonAction(it, toLiveState, coroutineScope) }
        val dd = vstack.dropdownProperty
        dropdown = dd?.let {
            when {
                // Same choice as in the horizontal constructor: update mode 1 for a live view
                // state, else 0.
                viewState.isLive -> DropdownState2(
                    it,
                    ItemsUpdateLambda(viewState, 1),
                    viewState
                )
                else -> DropdownState2(
                    it,
                    ItemsUpdateLambda(viewState, 0),
                    viewState
                )
            }
        }
    }

    /**
     * Both branches return alignmentState. The arrangement, intrinsic and spacing getters below
     * follow the same pattern, so variant never changes their result.
     */
    open fun getAlignment(): ParamValue =
        when (variant) {
            0 -> alignmentState
            else -> alignmentState
        }

    open fun getArrangement(): ParamValue =
        when (variant) {
            0 -> arrangementState
            else -> arrangementState
        }

    open fun getIntrinsic(): ParamValue =
        when (variant) {
            0 -> intrinsicState
            else -> intrinsicState
        }

    open fun getSpacing(): ParamValue =
        when (variant) {
            0 -> spacingState
            else -> spacingState
        }

    /**
     * Returns null when the stack had no bgProperty, as getAction and getDropdown do for their
     * properties.
     */
    open fun getBackground(): BackgroundImageState? = background

    open fun getAction(): CommonActionState? = action

    open fun getDropdown(): DatePickerConfig? = dropdown

    // Stacks take nothing from item updates.
    override fun bindItem(item: ZPItem) {
        // The horizontal branch returns early and the vertical branch is empty, so item is never
        // read.
        when (variant) {
            0 -> return
            else -> {}
        }
    }

    /**
     * Null only for a horizontal stack built with a null parent, since the vertical constructor
     * requires one.
     */
    override val size: ItemSize? get() {
        return when (variant) {
                0 -> parent
                else -> parent
            }
    }

    override val key: String get() {
        return when (variant) {
                0 -> itemKey
                else -> itemKey
            }
    }

    /**
     * The only member routed through per-variant helpers, though both give itemStyle.
     */
    override val style: ViewStyleSource get() {
        return when (variant) {
                0 -> horizontalStyle()
                else -> verticalStyle()
            }
    }

    override val accessibility: AccessibilityState? get() {
        return when (variant) {
                0 -> parentState
                else -> parentState
            }
    }
}
