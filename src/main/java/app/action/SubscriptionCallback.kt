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
    private val i: ZPSubscriberAction,
    private val j1: MethodEngine,
    private val k: ActionExecutor,
    private val l: Long?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
                val actionLog: Map<String, TypedValue?> = p1 as Map<String, TypedValue?>
                // Works on a copy, so the caller's map is left as it is; "requestKey" overwrites
                // any incoming entry of that name.
                val s: HashMap<String, TypedValue?> = HashMap<String, TypedValue?>()
                s.putAll(actionLog)
                val action = i
                s.put("requestKey", TypedValue(action.subscriberKey))
                val methodId = action.methodId
                val triggerType = TriggeredActionType.OnSubscribeActionResult
                val m: MethodEngine = j1
                m.executeMethod(methodId, s, triggerType)
                // Logging runs only when the engine has a logger, and always after execute.
                if (m.listener != null) synchronized(ActionLogger) {
                    val c1 = k.flowId
                    val subscriberKey = action.subscriberKey
                    val converted = actionLog.mapValues { entry -> entry.value?.let { TextHelper.toRawValue(it) } }
                    val s1 = converted.toString()
                    val resultMap = mutableMapOf<String, String?>("result" to s1)
                    val l1 = l ?: return Unit
                    val s2 = ActionLogger.actionIds[l1]
                    // The builder log is found through the entry id mapped from l; if there is
                    // none, its data is not set.
                    val entry2 = ActionLogger.logEntries.firstOrNull {
                        it is StandardBuilderLog && it.entityId == s2
                    }
                    val g: StandardBuilderLog? = entry2 as? StandardBuilderLog
                    if (g != null) {
                        g.data = resultMap.toMap()
                    }
                    val map = ValueConverters.toValueMap(actionLog)
                    val y = SubscribeAction(subscriberKey, map)
                    // Pending logs are keyed first by the executor's flow id, then by l.
                    val o: MethodActionLogV2? = ActionLogger.actionsByFlow[c1]?.get(l1)
                    if (o != null) {
                        o.methodActionDetails = y
                        ActionLogger.methodLogs[c1]?.methodActionLogs?.insertSorted(o) { it.sortOrder }
                        // The pending log is removed once it has been recorded, so a later call
                        // finds none to update.
                        ActionLogger.actionsByFlow[c1]?.remove(l1)
                    }
                }
                return Unit
    }
}
