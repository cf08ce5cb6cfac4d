/*
 * Routes an action's output by its scope: to the engine's screen or global state flows, to
 * persistent storage, or into the caller's argument map. The sink always records name, scope and
 * value first.
 */
package app.action

import app.action2.saveOutputValue
import app.context.ActionContext
import app.logic.LogicHandler
import app.logic.OutputSink
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

class ScreenCallbacks(private val engine: MethodEngine) : ActionContext {
    override val errorHandler: ErrorHandler? = null

    override val logicHandler: LogicHandler
        get() = engine.logicHandler

    override val pendingResponseData = HashMap<Long, TypedValue>()

    override fun applyOutput(args: MutableMap<String, TypedValue?>?, output: ZPOutput, result: TypedValue?, sink: OutputSink) {
        sink.name = output.name
        sink.scope = output.scope
        sink.value = result
        when (output.scope) {
            ZPScope.Screen -> engine.screenStates.getOrPut(output.name) { MutableStateFlow(null) }.value = result
            // Global flows never hold null: a null result becomes an empty TypedValue.
            ZPScope.Global -> engine.globalStates.getOrPut(output.name) { MutableStateFlow(TypedValue()) }.value = result ?: TypedValue()
            // Persistent saves block the calling thread until saveOutputValue finishes; a null
            // result is not saved.
            ZPScope.Persistent -> if (result != null) runBlocking { engine.saveOutputValue(output, result) }
            else -> args?.put(output.name, result)
        }
    }
}
