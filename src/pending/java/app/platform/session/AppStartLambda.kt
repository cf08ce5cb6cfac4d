package app.platform.session

import app.action.MethodEngine
import app.trigger.TriggeredActionType
import com.zoho.desk.platform.proto.appStart.ZPAppStart

class AppStartLambda(
    private val executor: MethodEngine,
    private val request: ActionHandler2,
    private val startInfo: ZPAppStart
) {
    suspend operator fun invoke() {
        // appName, when set, overrides the start method; missing extras become an empty map.
        val method = request.appName ?: startInfo.onStartMethodId
        val appModel = request.extras ?: hashMapOf<String, Any?>()
        executor.executeMethod(method,  appModel, TriggeredActionType.STARTUP)
    }
}
