/*
 * Turns a FAB click into a screen action. Clicks are ignored unless enabled is true. Otherwise it
 * rebuilds a ZPAction from the clicked handler's key, method id and arguments, and sends it with
 * that handler to proceedDoPerform.
 */
package app.fab.layout

import app.platform.model.ZPActionData
import app.screen.ScreenState
import app.ui.binding.ActionData
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.ui.item.ZPAction

class FabActionClickHandler(val enabled: Boolean, val componentListener: ScreenState) :
    (ActionData) -> Unit {
    override fun invoke(actionData: ActionData) {
        if (enabled) {
            val action = actionData.actionHandler
            // filterIsInstance keeps only the arguments that are ZPArgument instances, so any
            // other kinds are dropped from the rebuilt action.
            componentListener.proceedDoPerform(
                ZPActionData(
                    actionHandler = action,
                    action = ZPAction(
                        actionKey = action.key,
                        methodId = action.methodId,
                        arguments = action.arguments.filterIsInstance<ZPArgument>()
                    )
                )
            )
        }
    }
}
