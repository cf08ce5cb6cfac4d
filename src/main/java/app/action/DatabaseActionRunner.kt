/*
 * Runs one database action against its transaction. A write part goes to executeCud in one call
 * with a list of parameter sets: one set per element of the action's list when that list resolves
 * to a JSON array, and a single set otherwise. A read part resolves the arguments once, runs
 * executeRead and passes the result through the shared holder into the executor's output step.
 * With a listener present, each branch first attaches its query to the logger.
 */
package app.action

import app.action3.ActionLogger
import com.zoho.desk.platform.proto.businessLogic.DatabaseAction
import com.zoho.desk.platform.proto.database.Transaction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import kotlin.jvm.internal.Ref

internal class DatabaseActionRunner(
    private val transaction: Transaction,
    private val engine: MethodEngine,
    private val handler: ActionExecutor,
    private val recordId: Long?,
    private val action: DatabaseAction,
    private val inputs: HashMap<String, TypedValue?>,
    private val resultRef: Ref.ObjectRef<Any?>
) {
    suspend fun run() {
        // A write transaction is handled on its own; the read part is then skipped.
        transaction.cud?.let { cud ->
            engine.listener?.let { (it as ActionLogger).attachQuery(handler.flowId, recordId, cud) }
            val params = ArrayList<HashMap<String, Any?>>()
            val list = action.list
            // Stays false when the list is absent or is not a JSON array, which leaves one
            // argument set.
            var matchedList = false
            if (list != null) {
                val listValue = engine.resolveParamValue(list, inputs, null)
                val items = listValue?.jsonArray?.values
                if (items != null) {
                    // One argument set per list item, with the item and its position exposed to the arguments.
                    items.forEachIndexed { index, item ->
                        val argMap = HashMap<String, Any?>()
                        // The index and item are put into the shared inputs map itself and stay
                        // there after the loop; three items give three maps with $index 0, 1 and
                        // 2.
                        argMap.putAll(engine.resolveArguments(action.arguments, inputs.apply {
                            put("\$index", TypedValue(null, index))
                            put("\$listItem", item)
                        }, ArrayList()))
                        params.add(argMap)
                    }
                    matchedList = true
                }
            }
            if (!matchedList) params.add(HashMap<String, Any?>().apply {
                putAll(engine.resolveArguments(action.arguments, inputs, ArrayList()))
            })

            engine.logicHandler.executeCud(cud, params)
            return
        }
        transaction.read?.let { read ->
            engine.listener?.let { (it as ActionLogger).attachQuery(handler.flowId, recordId, read.query) }
            val queryArgs = HashMap<String, Any?>().apply {
                putAll(engine.resolveArguments(action.arguments, inputs, ArrayList()))
            }
            // Flowable screen-scoped reads register a collector only once per return name.
            val collector = if (action.isFlowable == true && action.returnValue?.scope == ZPScope.Screen) {
                val key = action.returnValue?.name ?: ""
                // pendingCalls is keyed by the return name; when it already holds the key,
                // executeRead receives a null collector.
                if (!engine.pendingCalls.containsKey(key)) {
                    DbReadStep(engine, read, queryArgs, handler, inputs, action).also {
                        engine.pendingCalls[key] = it
                    }
                } else null
            } else null
            resultRef.element = engine.logicHandler.executeRead(read, queryArgs, collector)
            handler.applyOutput(inputs, action.returnValue, resultRef.element as TypedValue?, null)
        }
    }
}
