/*
 * Builds the background, action and dropdown state for a ZPZStack item once, at construction,
 * using the generation data's state-variable lookup and coroutine scope. bindItem does nothing
 * here, so a plain BaseStackItem keeps the values it was built with. Subclasses that need live
 * updates override getBackground, getBackgroundState and getAction to return their own states.
 */
package app.ui.binding

import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPZStack
import actions.ActionFactory
import app.flow2.ItemListener
import app.ui.callbacks.ItemHolder

open class BaseStackItem(
    override val key: String,
    stack: ZPZStack,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    itemSource: ViewStateGenerationData,
    override val accessibility: AccessibilityState,
) : ItemListener, ItemHolder {
    /**
     * Declared above the init block so both are already set when init passes them to the
     * background, action and dropdown constructors.
     */
    val stateVariable = itemSource.getStateVariable
    val scope = itemSource.coroutineScope
    private val background: BackgroundImageState?
    private val action: CommonActionState?
    val dropdown: DatePickerConfig?

    open fun getBackground(): BackgroundImageState? {
        return background
    }

    override fun bindItem(item: ZPItem) {
    }

    init {
        // Null when the stack has no bgProperty, so getBackground returns null in that case.
        background = stack.bgProperty?.let {
            BackgroundImageState(
                it,
                stateVariable,
                scope
            )
        }
        // Non-live common action, unlike the live variant that subclasses create.
        action = ActionFactory.createCommonAction(
            stack.action,
            stateVariable,
            scope
        )
        // Live generation gets DropdownState2 with update mode 1; otherwise DropdownState2 with
        // mode 0.
        dropdown =
            if (stack.dropdownProperty == null) null
            else if (itemSource.isLive) DropdownState2(
                stack.dropdownProperty!!,
                ItemsUpdateLambda(itemSource, 1),
                itemSource
            )
            else DropdownState2(
                stack.dropdownProperty!!,
                ItemsUpdateLambda(itemSource, 0),
                itemSource
            )
    }

    /**
     * Delegates to getBackground, so a subclass that overrides only getBackground changes both
     * getters.
     */
    open fun getBackgroundState(): BackgroundImageState? = getBackground()

    open fun getAction(): CommonActionState? {
        return action
    }
}
