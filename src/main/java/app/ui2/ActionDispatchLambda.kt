/*
 * Adapts an ActionData callback to a ZPActionData handler: each call rebuilds a ZPAction from the
 * incoming action handler's key, method id and arguments, pairs it with that handler and passes
 * the result to the stored handler. Either mode value takes the same path.
 */
package app.ui2

import com.zoho.desk.platform.proto.type.ZPArgument
import app.platform.model.ZPActionData
import app.ui.binding.ActionData
import com.zoho.desk.platform.proto.ui.item.ZPAction

class ActionDispatchLambda(
  private val handler: (ZPActionData) -> Unit,
  private val mode: Int
) : Function1<ActionData, Unit> {
  override fun invoke(p1: ActionData) {
    when (mode) {
      0 -> {
        val actionData = p1.actionHandler
        // Arguments that are not ZPArgument instances are dropped. A list holding one ZPArgument
        // and one string yields a one-element list, and an empty list stays empty.
        val action = ZPAction(
          actionData.key,
          actionData.methodId,
          arguments = actionData.arguments.filterIsInstance<ZPArgument>()
        )
        val newData = ZPActionData(actionData, action)
        handler.invoke(newData)
      }

      else -> {
        val actionData = p1.actionHandler
        val action = ZPAction(
          actionData.key,
          actionData.methodId,
          arguments = actionData.arguments.filterIsInstance<ZPArgument>()
        )
        val newData = ZPActionData(actionData, action)
        handler.invoke(newData)
      }
    }
  }
}
