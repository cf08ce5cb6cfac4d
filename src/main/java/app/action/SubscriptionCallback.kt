package app.action

import app.action3.ActionLogger
import app.action3.ActionLogger.insertSorted
import app.action3.MethodActionLogV2
import app.action3.StandardBuilderLog
import app.action3.SubscribeAction
import app.action3.TriggerModel.TriggeredActionType
import app.action3.ValueConverters
import app.text.compose.TextHelper
import com.zoho.desk.platform.proto.businessLogic.ZPSubscriberAction
import com.zoho.desk.platform.proto.type.TypedValue

/**
 * The listener a subscribe action registers with LogicHandler.subscribe: each result runs the
 * subscriber's method with the result and the subscriber key as "requestKey", then logs it.
 */
class SubscriptionCallback(
    private val subscriberAction: ZPSubscriberAction,
    private val methodEngine: MethodEngine,
    private val executor: ActionExecutor,
    private val logId: Long?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
                val actionLog: Map<String, TypedValue?> = p1 as Map<String, TypedValue?>
                // Works on a copy, so the caller's map is left as it is; "requestKey" overwrites
                // any incoming entry of that name.
                val params: HashMap<String, TypedValue?> = HashMap<String, TypedValue?>()
                params.putAll(actionLog)
                val action = subscriberAction
                params.put("requestKey", TypedValue(action.subscriberKey))
                val methodId = action.methodId
                val triggerType = TriggeredActionType.OnSubscribeActionResult
                val m: MethodEngine = methodEngine
                m.executeMethod(methodId, params, triggerType)
                // Logging runs only when the engine has a logger, and always after execute.
                if (m.listener != null) synchronized(ActionLogger) {
                    val flowId = executor.flowId
                    val subscriberKey = action.subscriberKey
                    val converted = actionLog.mapValues { entry -> entry.value?.let { TextHelper.toRawValue(it) } }
                    val resultText = converted.toString()
                    val resultMap = mutableMapOf<String, String?>("result" to resultText)
                    val actionLogId = logId ?: return Unit
                    val entryId = ActionLogger.actionIds[actionLogId]
                    // The builder log is found through the entry id mapped from logId; if there is
                    // none, its data is not set.
                    val logEntry = ActionLogger.logEntries.firstOrNull {
                        it is StandardBuilderLog && it.entityId == entryId
                    }
                    val builderLog: StandardBuilderLog? = logEntry as? StandardBuilderLog
                    if (builderLog != null) {
                        builderLog.data = resultMap.toMap()
                    }
                    val map = ValueConverters.toValueMap(actionLog)
                    val subscribeAction = SubscribeAction(subscriberKey, map)
                    // Pending logs are keyed first by the executor's flow id, then by logId.
                    val methodActionLog: MethodActionLogV2? = ActionLogger.actionsByFlow[flowId]?.get(actionLogId)
                    if (methodActionLog != null) {
                        methodActionLog.methodActionDetails = subscribeAction
                        ActionLogger.methodLogs[flowId]?.methodActionLogs?.insertSorted(methodActionLog) { it.sortOrder }
                        // The pending log is removed once it has been recorded, so a later call
                        // finds none to update.
                        ActionLogger.actionsByFlow[flowId]?.remove(actionLogId)
                    }
                }
                return Unit
    }
}
