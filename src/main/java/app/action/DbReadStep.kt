/*
 * Database step that runs a read transaction through the engine's logic handler with the stored
 * parameters and no third argument, then passes the result to the executor to store under the
 * action's return value.
 */
package app.action

import app.database.DbStep
import com.zoho.desk.platform.proto.businessLogic.DatabaseAction
import com.zoho.desk.platform.proto.database.ReadTransaction
import com.zoho.desk.platform.proto.type.TypedValue
import java.util.HashMap

class DbReadStep(
    private val engine: MethodEngine,
    private val readTransaction: ReadTransaction,
    private val params: HashMap<String, Any?>,
    private val owner: ActionExecutor,
    private val resultMap: HashMap<String, TypedValue?>,
    private val action: DatabaseAction
) : DbStep {
    override suspend fun runStep() {
        val data = engine.logicHandler.executeRead(readTransaction, params, null)
        // The cast fails with ClassCastException if the read returns a non-null value that is not
        // a TypedValue.
        owner.applyOutput(resultMap, action.returnValue, data as TypedValue?, null)
    }
}
