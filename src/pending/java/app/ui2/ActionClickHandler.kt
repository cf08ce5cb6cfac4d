/*
 * Wraps a clicked ActionData into a ZPActionData and passes it to the onClick callback; variant is
 * not read.
 */
package app.ui2

import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.ui.item.ZPAction
import app.ui.binding.ActionData
import app.platform.model.ZPActionData
import app.ui.callbacks.SwitchLambda

internal class `ActionClickHandler`(
    private val onClick: SwitchLambda,
    private val variant: Int
) : Function1<ActionData, Unit> {
    override operator fun invoke(action: ActionData) {
        // The action handler is used twice: as the wrapped handler, and as the source of the key,
        // method id and argument list of the new ZPAction.
        val hand = action.actionHandler
        onClick.invoke(
            ZPActionData(
                hand, ZPAction(
                    hand.key,
                    hand.methodId,
                    arguments = @Suppress("UNCHECKED_CAST") (hand.arguments as List<ZPArgument>)
                )
            )
        )
    }
}
