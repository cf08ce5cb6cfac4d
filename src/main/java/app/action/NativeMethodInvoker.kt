/*
 * Runs one native method action: after rejecting a blank framework name, it resolves the arguments
 * from the shared inputs, calls invokeNativeMethod with the framework class name and method id,
 * and passes the result through the shared holder into the executor's output step. With a flow id,
 * record id and listener present, the arguments and output are also written as strings onto the
 * matching builder log, and the record's pending log entry gets the call details and moves into
 * the flow's sorted method log.
 */
package app.action

import app.action3.ActionLogger
import app.action3.ActionLogger.insertSorted
import app.action3.ValueConverters
import app.action3.NativeActionDetails
import app.action3.StandardBuilderLog
import app.logic.OutputSink
import app.logic.ParamBinding
import app.action2.typedValueAsString
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPNativeMethod
import com.zoho.desk.platform.proto.type.TypedValue
import kotlin.jvm.internal.Ref

internal class NativeMethodInvoker(
    private val nativeMethod: ZPNativeMethod,
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val executor: MethodEngine,
    private val handler: ActionExecutor,
    private val action: ZPMethodAction,
    private val inputs: HashMap<String, TypedValue?>,
    private val recordId: Long?
) {
    suspend fun run() {
        val bindings = ArrayList<ParamBinding>()

        // The check runs before any argument is resolved, so a blank name throws with nothing
        // invoked.
        if (nativeMethod.frameworkName.isBlank()) {
            throw Exception("Framework name should not be empty for native actions, if incase you need to access file inside application bundle, use '\$application' as framework name, or else you should provide the framework name #iOSSpecific")
        }
        // The call receives the class name; frameworkName serves just the check above.
        val frameworkName = nativeMethod.frameworkClassName
        val funcName = nativeMethod.methodId
        val nextCallback = action.nextAction
        val resolved = executor.resolveArguments(nativeMethod.argument, inputs, bindings)
        val value = executor.logicHandler.invokeNativeMethod(
            frameworkName,
            funcName,
            handler,
            resolved
        )
        resultHolder.element = value

        val returnValue = nativeMethod.returnValue
        val outputSink = OutputSink("returnValue", null, null, null)
        handler.applyOutput(inputs, returnValue, resultHolder.element as TypedValue?, outputSink)

        val flowId = handler.flowId
        val index = recordId
        if (flowId == null || index == null || executor.listener == null) return

        val argsSnapshot = bindings.map { it.label to it.value?.typedValueAsString() }
        // The map has two keys: "arguments", holding the pairs' list text such as [(a, 1)], and
        // the sink's name, or "OUTPUT" if that is null.
        val merged = mapOf("arguments" to argsSnapshot.toString()) + mapOf(
            (outputSink.name ?: "OUTPUT") to outputSink.value?.typedValueAsString()
        )
        // The builder log is matched by this record's entry id. If none is found, data stays as
        // it was.
        val logId = ActionLogger.actionIds[index]
        val builderLog = ActionLogger.logEntries.find {
            it is StandardBuilderLog && it.entityId == logId
        } as? StandardBuilderLog
        builderLog?.data = merged.toMap()

        val details = NativeActionDetails(
            funcName,
            ArrayList(bindings.map { ValueConverters.toOutput(it) }),
            ValueConverters.toAssignment(outputSink)
        )
        // Without a pending entry for the record, this return leaves run(), since synchronized is
        // inline.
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
