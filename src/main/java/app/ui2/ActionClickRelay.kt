/*
 * Relays a click to onNavigate as a ZPActionData that holds the original action handler and a
 * ZPAction made from its key, method id and arguments.
 */
package app.ui2

import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.ui.item.ZPAction
import app.ui.binding.ActionData
import app.platform.model.ZPActionData

class ActionClickRelay(
    private val onNavigate: (ZPActionData) -> Unit,
    private val screenKey: Int
) : (ActionData) -> Unit {
    override fun invoke(actionData: ActionData) {
        val action = actionData.actionHandler
        val type = ZPAction(
            action.key, action.methodId, arguments = action.arguments.filterIsInstance<ZPArgument>()
        )
        onNavigate(ZPActionData(action, type))
    }
}
