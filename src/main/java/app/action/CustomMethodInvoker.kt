/*
 * Runs one custom method action: its arguments are resolved from the shared inputs, the logic
 * handler runs the method, and the result goes into the shared holder and through the executor's
 * output step. With a flow id, record id and listener present, the record's pending log entry gets
 * the call details and moves into the flow's sorted method log.
 */
package app.action

import app.action3.ActionLogger
import app.action3.ActionLogger.insertSorted
import app.action3.ValueConverters
import app.action3.CustomActionDetails
import app.logic.OutputSink
import app.logic.ParamBinding
import com.zoho.desk.platform.proto.businessLogic.ZPCustomMethod
import com.zoho.desk.platform.proto.type.TypedValue
import kotlin.jvm.internal.Ref

internal class CustomMethodInvoker(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val executor: MethodEngine,
    private val method: ZPCustomMethod,
    private val handler: ActionExecutor,
    private val arguments: HashMap<String, TypedValue?>,
    private val recordId: Long?
) {
    suspend fun run() {
        // Collects each bound parameter during resolution; it is used only to build the log
        // details.
        val bindings = ArrayList<ParamBinding>()

        val methodName = method.methodId
        val resolved = executor.resolveArguments(method.argument, arguments, bindings)
        val value = executor.logicHandler.invokeCustomMethod(methodName, handler, resolved)
        resultHolder.element = value

        val returnValue = method.returnValue
        val outputSink = OutputSink("returnValue", null, null, null)
        handler.applyOutput(arguments, returnValue, resultHolder.element as TypedValue?, outputSink)

        val flowId = handler.flowId
        val index = recordId
        if (flowId == null || index == null || executor.listener == null) return

        val details = CustomActionDetails(
            methodName,
            ArrayList(bindings.map { ValueConverters.toOutput(it) }),
            ValueConverters.toAssignment(outputSink)
        )
        // synchronized is inline, so this return exits run() when the record has no pending entry.
        synchronized(ActionLogger) { val entry = ActionLogger.actionsByFlow[flowId]?.get(index) ?: return
        entry.methodActionDetails = details
        ActionLogger.methodLogs[flowId]?.let { flowLog ->
            flowLog.methodActionLogs?.let { list ->
                list.insertSorted(entry) { it.sortOrder }
            }
        }
        ActionLogger.actionsByFlow[flowId]?.remove(index) }
    }
}
