/*
 * Runs a screen action's method as a coroutine body. It takes the method engine from the view
 * model's state, resolves the action's arguments against params, and executes the method with the
 * current trigger source.
 */
package app.screen2

import app.action.MethodEngine
import app.action3.TriggerModel.TriggerSource
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import ui.events.ZPActionHandler

class MethodCallCoroutine(private val viewModel: ScreenViewModel, private val action: ZPActionHandler, private val params: HashMap<String, TypedValue?>, private val triggeredBy: Ref.ObjectRef<TriggerSource>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val methodEngine: MethodEngine = viewModel.stateManager.value
        val methodId = action.methodId
        val arguments = action.arguments.filterIsInstance<ZPArgument>()
        val resolvedData = params
        val triggeredBy = triggeredBy.element
        // resolvedData is the same map as params, so resolved values are written into the caller's
        // map and replace any existing keys of the same name.
        resolvedData.putAll(methodEngine.resolveArguments(arguments, params, ArrayList()))
        methodEngine.executeMethod(methodId, resolvedData, triggeredBy)
    }
}
