/*
 * Turns a ZPAction into an ActionRequest and dispatches it through the screen view model, carrying
 * the float only when propStack is 0.
 */
package app.screen2

import action.ActionRequest
import action.FloatActionType
import action.NoValueActionType
import com.zoho.desk.platform.proto.ui.item.ZPAction

class ActionDispatchLambda(
    private val propStack: Int,
    private val action: ZPAction,
    private val stateFlow: ScreenViewModel,
) {
    /**
     * A null actionKey or methodId becomes an empty string and null arguments become an empty
     * list, and each call passes a new empty map. For example, propStack 0 with 0.5 sends
     * FloatActionType(0.5), while propStack 1 drops the value.
     */
    operator fun invoke(value: Float) {
        return when (propStack) {
            0 ->  stateFlow.dispatchAction(
                action = ActionRequest(
                    actionKey = action.actionKey ?: "",
                    actionType = FloatActionType(value=value),
                    methodId = action.methodId ?: "",
                    arguments = action.arguments ?: emptyList()
                ),
                argsDispatchState = hashMapOf()
            )
            else -> stateFlow.dispatchAction(
                action = ActionRequest(
                    actionKey = action.actionKey ?: "",
                    actionType = NoValueActionType,
                    methodId = action.methodId ?: "",
                    arguments = action.arguments ?: emptyList()
                ),
                argsDispatchState = hashMapOf()
            )
        }
    }
}
