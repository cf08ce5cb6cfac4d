/*
 * An interface through which actions reach their error and logic handlers, pending response values
 * and output application.
 */
package app.context

import app.action.ErrorHandler
import app.logic.LogicHandler
import app.logic.OutputSink
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPOutput

interface ActionContext {
    val errorHandler: ErrorHandler?

    val logicHandler: LogicHandler

    /**
     * Mutable, so callers can add or remove entries by their Long key.
     */
    val pendingResponseData: MutableMap<Long, TypedValue>

    fun applyOutput(args: MutableMap<String, TypedValue?>?, output: ZPOutput, result: TypedValue?, sink: OutputSink)
}
