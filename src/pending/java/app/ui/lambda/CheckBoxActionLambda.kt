/*
 * Serves two roles chosen by caseIndex. Case 0 is a composable slot that renders the view's item
 * unless Compose can skip it. Any other case turns a check-box change into an action sent to the
 * view's component listener. The three arguments are untyped, so each branch casts them and throws
 * ClassCastException when the caller passes other types.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer

import F.F0_2
import app.platform.model.ZPActionData
import app.screen.ZPViewGenerationData
import app.shared.MiscUtils
import com.zoho.desk.platform.proto.ui.item.ZPCheckBoxAction
import ui.events.ZPActionHandler
import ui.events.CheckedState

class CheckBoxActionLambda(
    val view: ZPViewGenerationData,
    val caseIndex: Int
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                p0 as F0_2

                val w2 = p1
                w2 as Composer

                // With changed = 16, 16 and 0x51 is 16, so the group is skipped if the composer
                // allows it. With changed = 17 the result is 17 and the item renders.
                val changed = (p2 as Number).toInt()

                // skip the group when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16 && w2.skipping) {
                    w2.skipToGroupEnd()
                } else {
                    MiscUtils.RenderItemView(view, null, w2, 0)
                }
            }

            else -> {
                val checkBox = p0 as ZPCheckBoxAction?

                val value = p1 as Boolean

                val isChecked = p2 as Boolean

                // When checkBox is null or has no onCheckChange, the branch returns without
                // dispatching anything.
                val checkAction = checkBox?.onCheckChange

                if (checkAction != null) {
                    val actionHandler = ZPActionHandler(
                        checkAction.actionKey,
                        CheckedState(value, isChecked),
                        checkAction.methodId,
                        checkAction.arguments
                    )

                    val wrapped = ZPActionData(
                        actionHandler,
                        checkAction
                    )

                    val dispatcher = view.componentListener

                    @Suppress("UNCHECKED_CAST")
                    val callback = dispatcher.onAction as (ZPActionData) -> Unit

                    callback(wrapped)

                    return
                }

                return
            }
        }
    }
}
