/*
 * Lets a SectionedListController be used as a one-argument function over ActionData. Each call
 * takes the action handler out of the received data and passes it to performAction, together with
 * the item and action indices fixed at construction. The kind value picks a branch, but every
 * branch does the same forwarding.
 */
package app.ui.lazylist

import app.flow2.SectionedListController
import app.ui.binding.ActionData
import kotlin.jvm.internal.Lambda

/** Forwards the action of the received [ActionData] to [handler]. */
class ActionDataLambda(
    private val handler: SectionedListController,
    private val itemIndex: Int,
    private val actionIndex: Int,
    private val kind: Int
) : Lambda<Unit>(1), Function1<ActionData, Unit> {

    /**
     * The controller gets itemIndex first and actionIndex second. For example, an instance built
     * with item 4 and action 1 calls performAction(4, 1, handler of the received data), whatever
     * its kind.
     */
    override fun invoke(actionData: ActionData) {
        when (kind) {
            0 -> {
                val index = actionIndex
                val action = actionData.actionHandler
                handler.performAction(itemIndex, index, action)
            }
            1 -> {
                val index = actionIndex
                val action = actionData.actionHandler
                handler.performAction(itemIndex, index, action)
            }
            2 -> {
                val index = actionIndex
                val action = actionData.actionHandler
                handler.performAction(itemIndex, index, action)
            }
            3 -> {
                val index = actionIndex
                val action = actionData.actionHandler
                handler.performAction(itemIndex, index, action)
            }
            else -> {
                val index = actionIndex
                val action = actionData.actionHandler
                handler.performAction(itemIndex, index, action)
            }
        }
    }
}
