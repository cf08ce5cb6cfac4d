/*
 * Runs one action through the executor with no log id, then runs that action's successor, if it
 * has one, through the same executor.
 */
package app.action

import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.type.TypedValue
import java.util.HashMap

internal class ActionRunner(
    private val owner: ActionExecutor,
    private val action: ZPMethodAction,
    private val params: HashMap<String, TypedValue?>
) {
    suspend fun run() {
        owner.executeAction(action, params, "", null)
        action.nextAction?.let { owner.runAction(it) }
    }
}
