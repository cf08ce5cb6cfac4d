/*
 * Starts each action of a parallel block as its own coroutine in the given scope. All of them
 * share one params map and one log id, and each runs its action and then its successor.
 */
package app.action

import com.zoho.desk.platform.proto.businessLogic.ZPParallel
import com.zoho.desk.platform.proto.type.TypedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.HashMap

internal class ParallelActionLauncher(
    private val parallel: ZPParallel,
    private val owner: ActionExecutor,
    private val params: HashMap<String, TypedValue?>,
    private val logId: Long?
) {

    fun launch(scope: CoroutineScope) {
        parallel.actions.forEach { action ->
            scope.launch {
                owner.executeAction(action, params, "", logId)
                action.nextAction?.let { nextAction ->
                    owner.runAction(nextAction)
                }
            }
        }
    }
}
