/*
 * Turns an ActionData into a ZPActionData and hands it to callback. Both variants build a ZPAction
 * from the handler's action key, method id and arguments and pair it with that handler, so variant
 * does not change the result.
 */
package app.ui2

import app.platform.model.ZPActionData
import app.ui.binding.ActionData
import com.zoho.desk.platform.proto.ui.item.ZPAction

class ActionInvoker2(
    private val callback: ActionResultHandler,
    private val variant: Int,
) : (ActionData) -> Unit {
    override fun invoke(action: ActionData) {
        when (variant) {
            0 -> {
                // The handler is passed on unchanged next to the new ZPAction, so both carry the
                // same key, method id and arguments.
                val actionHandler = action.actionHandler
                val zpAction =
                    ZPAction(actionHandler.actionKey, actionHandler.methodId, arguments = actionHandler.arguments)
                callback(ZPActionData(actionHandler, zpAction))
            }
            else -> {
                val actionHandler = action.actionHandler
                val zpAction =
                    ZPAction(actionHandler.actionKey, actionHandler.methodId, arguments = actionHandler.arguments)
                callback(ZPActionData(actionHandler, zpAction))
            }
        }
    }
}
