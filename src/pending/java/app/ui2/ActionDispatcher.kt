/*
 * Dispatches a named component action to the screen. It looks the action up by key, turns the
 * argument map into typed values and resolves the action's handler. It then wraps the handler and
 * a static ZPAction into action data for the screen's onAction callback. variant changes only how
 * argument values are converted.
 */
package app.ui2

import app.ui.binding.inputParam
import app.keys.ComposeBridgeUtils
import app.platform.model.ZPActionData
import app.screen.ZPViewGenerationData
import app.shared.CommonHelpers
import app.ui.binding.ComponentSource
import ui.events.ActionArgs
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction

class ActionDispatcher(
  val data: ZPViewGenerationData,
  val actionSource: ComponentSource,
  val variant: Int
) : (String, Map<String, Any?>) -> Unit {
  override fun invoke(p1: String, p2: Map<String, Any?>) {
    when (variant) {
      0 -> {
        val key = p1
        val paramMap = p2
        // The first action with a matching key wins, and an unknown key sends nothing.
        val target =
          actionSource.actions.firstOrNull { it.key == key }
        if (target != null && CommonHelpers.valueOr(target.isEnabled, true)) {
          // Missing argument values are replaced by an empty TypedValue.
          val converted =
            paramMap.mapValues { entry ->
              entry.value as TypedValue? ?: TypedValue()
            }
          val handler = target.resolve(ActionArgs(converted))
          val param = inputParam(ZPScope.Static, true)
          // The ZPAction reuses the requested key with the handler's name and items, plus a
          // static-scope input parameter.
          val action = ZPAction(key, handler.name, param, handler.items)
          val actionData = ZPActionData(handler, action)
          data.screenState.onAction.invoke(actionData)
        }
      }
      else -> {
        val key = p1
        val paramMap = p2
        val target =
          actionSource.actions.firstOrNull { it.key == key }
        if (target != null && CommonHelpers.valueOr(target.isEnabled, true)) {
          // Here each argument is read as a ParamValue and converted through
          // ComposeBridgeUtils.toTypedValue.
          val converted =
            paramMap.mapValues { entry ->
              ComposeBridgeUtils.toTypedValue(entry.value as ParamValue?)
            }
          val handler = target.resolve(ActionArgs(converted))
          val param = inputParam(ZPScope.Static, true)
          val action = ZPAction(key, handler.name, param, handler.items)
          val actionData = ZPActionData(handler, action)
          data.screenState.onAction.invoke(actionData)
        }
      }
    }
  }
}
