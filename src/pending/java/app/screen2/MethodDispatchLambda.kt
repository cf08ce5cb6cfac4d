/*
 * Forwards a named method call, its argument map and its trigger source to the MethodEngine held
 * in the view model's stateManager, choosing the path by mode.
 */
package app.screen2

import app.action.MethodEngine
import app.action3.TriggerSource

class MethodDispatchLambda(
    val stateManager: StateViewModel,
    val mode: Int,
) : (String, Map<String, Any>, TriggerSource) -> Any? {
    override fun invoke(
        p1: String,
        p2: Map<String, Any>,
        p3: TriggerSource
    ): Any? {
        if (mode == 0) {
            // Mode 0 executes the method directly, and the map must be a HashMap at runtime or
            // this cast throws ClassCastException.
            return (stateManager.stateManager.value as MethodEngine).executeMethod(
                p1,
                p2 as HashMap<String, Any>,
                p3
            )
        }
        // Other modes go through the engine's action handler, when one is set.
        return (stateManager.stateManager.value as MethodEngine).actionLogger?.invokeMethod(
            p1,
            stateManager.screenId,
            p2,
            p3,
            ""
        )
    }
}
