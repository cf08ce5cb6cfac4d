package app.screen

import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import requests.MethodRequest

/**
 * The holders' inputs for [item] over the screen's engine: getStateVariable binds a param as the renderer
 * resolves it (a static value as it stands; a screen or global value as the engine's state flow for it, which
 * the holder follows; any other scope resolved once, with a list row's [values] for method-scope params);
 * invokeMethodCall runs a holder's [MethodRequest] (an image url's authorization method) on the engine, giving its result.
 */
fun engineViewState(item: ZPItem, engine: MethodEngine, scope: CoroutineScope, values: Map<String, TypedValue?>): ViewStateGenerationData =
    ViewStateGenerationData(
        items = listOf(item),
        itemStates = emptyMap(),
        getStateVariable = { variable ->
            val param = variable.getVariable()
            val default = variable.getDefaultValue()
            val path = param?.jsonDotPath?.takeIf { it.isNotEmpty() }
            val bound: ParamValue = when (param?.scope) {
                null -> StaticValue(null, default, null)
                ZPScope.Static -> StaticValue(param.value_, default, path)
                ZPScope.Screen -> StateValue(engine.screenStates.getOrPut(param.name) { MutableStateFlow(null) }, param.value_ ?: default, path)
                ZPScope.Global -> StateValue(engine.globalStates.getOrPut(param.name) { MutableStateFlow(TypedValue()) }, param.value_ ?: default, path)
                else -> StaticValue(engine.resolveParamValue(param, values), default, null)
            }
            bound
        },
        coroutineScope = scope,
        uiPatterns = null,
        arguments = emptyMap(),
        invokeMethodCall = { request ->
            (request as? MethodRequest)?.let { call ->
                call.methodId?.let { engine.executeMethod(it, HashMap<String, TypedValue?>(call.arguments), TriggeredActionType.Unknown) }
            }
        },
        chunkSize = 10,
        setValue = { _, _, _, _ -> },
        logMethod = { _, _, _ -> },
        parentArgs = listOf(values.mapNotNull { (name, value) -> value?.let { name to it } }.toMap()),
        isDarkTheme = MutableStateFlow(false)
    )
