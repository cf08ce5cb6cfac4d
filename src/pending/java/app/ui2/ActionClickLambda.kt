/*
 * Turns an ActionEvent into an ActionData and passes it to the ScreenCommandHandler. Both variant
 * branches do the same thing: the event's info supplies the key, method id and arguments of a new
 * action, and that action is paired with the info.
 */
package app.ui2

import app.ui.binding.ActionData
import app.callbacks.ActionEvent
import app.handlers.ScreenCommandHandler
import com.zoho.desk.platform.proto.ui.item.ZPAction

class ActionClickLambda(
    val commandHandler: ScreenCommandHandler,
    val variant: Int
) : (ActionEvent) -> Unit {
    override operator fun invoke(event: ActionEvent) {
        when (variant) {
            0 -> {
                val info = event.info
                // The info object travels unchanged beside the action built from it.
                val action: ZPAction = ZPAction(
                    actionKey = info.key,
                    methodId = info.methodId,
                    arguments = info.arguments
                )
                commandHandler.invoke(ActionData(info, action))
            }
            else -> {
                val info = event.info
                val action: ZPAction = ZPAction(
                    actionKey = info.key,
                    methodId = info.methodId,
                    arguments = info.arguments
                )
                commandHandler.invoke(ActionData(info, action))
            }
        }
    }
}
