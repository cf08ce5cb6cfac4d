/*
 * MutableState5 extends BaseStackItem with a live background and action for a ZPZStack, which
 * bindItem updates from each new item's zStack. The base class still builds its own non-live
 * background and action. The overridden getters return these live states instead.
 */
package app.ui.binding

import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPZStack
import actions.ActionFactory

class MutableState5(
    key: String,
    stack: ZPZStack,
    style: ViewStyleSource,
    size: ItemSize,
    itemSource: ViewStateGenerationData,
    callbacks: AccessibilityState,
) : BaseStackItem(key, stack, style, size, itemSource, callbacks) {
    /**
     * Private to this class and separate from BaseStackItem's own fields of the same names.
     */
    private val background: BackgroundPropertyState?
    private val backgroundState: BackgroundPropertyState?
    private val action: CommonActionState?

    override fun bindItem(item: ZPItem) {
        // Items without a zStack are ignored.
        val stack = item.zStack ?: return


        background?.updateFromProperty(stack.bgProperty)

        action?.applyEnabledState(stack.action)
    }

    init {
        // stateVariable and scope are already set because the BaseStackItem constructor runs
        // first.
        background = stack.bgProperty?.let { BackgroundPropertyState(it, stateVariable, scope) }
        backgroundState = background
        action = ActionFactory.createLiveCommonAction(stack.action, stateVariable, scope)
    }

    override fun getBackground(): BackgroundImageState? = backgroundState

    /**
     * Both background getters return the same live state.
     */
    override fun getBackgroundState(): BackgroundImageState? = backgroundState

    override fun getAction(): CommonActionState? {
        return action
    }
}
