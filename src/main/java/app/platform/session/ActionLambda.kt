/*
 * Adapts an ActionExecutor to a two-argument Kotlin function, so each call runs the named action
 * with the given parameters and returns the executor's result.
 */
package app.platform.session

import app.action.ActionExecutor
import com.zoho.desk.platform.proto.type.TypedValue

@Suppress("UNCHECKED_CAST")
class ActionLambda(val handler: ActionExecutor, val mode: Int) : Function2<String, HashMap<String, Any?>, Any?> {

    override fun invoke(actionKey: String, additionalParams: HashMap<String, Any?>): Any? {
        // The map cast is unchecked, so wrongly typed values fail only where the executor reads
        // them; metadata is always null here.
        return handler.runActionWithParams(
            actionKey = actionKey,
            additionalParams = additionalParams as HashMap<String, TypedValue?>,
            metadata = null
        )
    }

}
