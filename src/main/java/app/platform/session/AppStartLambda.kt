/*
 * Runs the app's start method once, with the request's extras as parameters, and tags the call as
 * an AppStart trigger.
 */
package app.platform.session

import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.appStart.ZPAppStart

internal class AppStartLambda(
    private val executor: MethodEngine,
    private val request: AppViewModel,
    private val startInfo: ZPAppStart
) {
    suspend operator fun invoke() {
        // A non-null appName on the request wins over the start method id from startInfo.
        val method = request.appName ?: startInfo.onStartMethodId
        // Null extras become an empty map, so the method still runs with no parameters.
        val appModel = request.extras ?: hashMapOf<String, Any?>()
        @Suppress("UNCHECKED_CAST")
        executor.executeMethod(method,  appModel as HashMap<String, TypedValue?>, TriggeredActionType.AppStart)
    }
}
