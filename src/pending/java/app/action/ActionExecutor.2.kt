package app.action

import app.action3.ActionLogger
import app.action3.ConditionAction
import app.action3.InvokeMethodAction
import app.action3.ParallelAction
import app.action3.ReturnAction
import app.action3.SerializerLambda
import app.action3.SetResultAction
import app.action3.StandardBuilderLog
import app.action3.ValueConverters
import app.context.ActionContext
import app.logic.ExpressionResult
import app.logic.OutputSink
import app.logic.ParamBinding
import app.logic.TriggeredActionType
import app.scroll.MultiActionLambda
import app.sql.SqlPlaceholders
import app.text.compose.TextHelper
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Runs the actions of one method. flowId keys every log entry, and a null flowId turns logging
 * off. actions maps an action key to its definition.
 */
class ActionExecutor(
    private val actionContext: MethodEngine, private val actionParams: HashMap<String, TypedValue>,
    private val context: ActionContext, private val flowId: Long?,
    private val actions: Map<String, ZPMethodAction>, private val firstAction: String
) {

    // Runs one action of a method by its kind and returns its result; every step is logged while a listener is set.
    fun executeAction(
        action: ZPMethodAction, params: HashMap<String, TypedValue>, actionKey: String, parentId: Long?
    ): TypedValue? {
        // This stays null for kinds that produce no value, such as navigation, subscribe and
        // setResult.
        var result: TypedValue? = null
        // Branches are checked in order and the first non-null kind wins. An action with no known
        // kind throws IllegalArgumentException.
        when {
            action.systemAction != null -> {
                val systemAction = action.systemAction!!
                // logId is null whenever flowId or the listener is null, and all per-action
                // logging is skipped then.
                val logId = flowId?.let { actionContext.listener?.recordAction(it, actionKey, "systemAction", action.name) }
                result = executeSystemMethod(systemAction, params, logId, parentId)
            }
            action.customAction != null -> {
                val customAction = action.customAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "customAction", action.name)
                } else null
                // This blocks until the custom method finishes. On error the result stays null and
                // the context error handler is called.
                runBlocking {
                    try {
                        result = actionContext.executeMethod(customAction.methodId, params, TriggeredActionType.MethodCall, logId)
                    } catch (e: Exception) {
                        (context.errorHandler ?: ErrorHandler.default).handleError(e, context.logicHandler)
                    }
                }
            }
            action.nativeMethod != null -> {
                val nativeMethod = action.nativeMethod!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "nativeMethod", action.name)
                } else null
                runBlocking {
                    try {
                        val engine = actionContext
                        val handler = engine.logicHandler
                        // The native result arrives through callbacks launched on
                        // Dispatchers.Default after this returns, so the result stays null. Each
                        // callback starts a new method with a single parameter named by
                        // successVariable or errorVariable.
                        handler.executeNativeMethod(
                            NativeMethodEvent(
                                methodId = nativeMethod.nativeMethodId,
                                parameters = engine.resolveArguments(nativeMethod.argument, params),
                                onSuccess = { data ->
                                    CoroutineScope(Dispatchers.Default).launch {
                                        try {
                                            engine.executeMethod(
                                                methodId = nativeMethod.onSuccessId,
                                                passedParams = arrayOf(Param(name = nativeMethod.successVariable, value = data)),
                                                triggerType = TriggeredActionType.MethodCall,
                                                logId = logId
                                            )
                                        } catch (e: Exception) { handler.handleError(e, e.message ?: "Unknown error", "NativeEvent") }
                                    }
                                },
                                onFailure = { error ->
                                    CoroutineScope(Dispatchers.Default).launch {
                                        try {
                                            engine.executeMethod(
                                                methodId = nativeMethod.onFailureId,
                                                passedParams = arrayOf(Param(name = nativeMethod.errorVariable, value = error)),
                                                triggerType = TriggeredActionType.MethodCall,
                                                logId = logId
                                            )
                                        } catch (e: Exception) { handler.handleError(e, e.message ?: "Unknown error", "NativeEvent") }
                                    }
                                }
                            )
                        )
                    } catch (e: Exception) {
                        (context.errorHandler ?: ErrorHandler.default).handleError(e, context.logicHandler)
                    }
                }
            }
            action.navigationAction != null -> {
                val navigationAction = action.navigationAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "navigationAction", action.name)
                } else null
                // navigate takes precedence over back. If both are null, nothing happens beyond
                // recording the action.
                navigationAction.navigate?.let {
                    val argument = mutableListOf<ParamBinding>()
                    val logHandler = actionContext.logicHandler
                    val destId = it.navigationId
                    // resolveArguments fills argument as a side effect, which is why logging comes
                    // after navigate.
                    logHandler.navigate(destId, it.startDestination, actionContext.resolveArguments(it.argument, params, argument))
                    if (flowId != null && logId != null) {
                        actionContext.listener?.logNavigation(flowId, logId, it.navigationId, argument, it.startDestination)
                    }
                } ?: navigationAction.back?.let {
                    // Back is logged before navigating, with the current screenId as the
                    // destination. A missing navigationId becomes "" both in the log and in the
                    // call.
                    if (flowId != null && logId != null) {
                        actionContext.listener?.logNavigation(flowId, logId, it.navigationId ?: "", null, actionContext.screenId)
                    }
                    val logHandler = actionContext.logicHandler
                    logHandler.navigateBack(it.navigationId ?: "")
                }
            }
            // OS and UI actions are not recorded here, and both leave the result null.
            action.osAction != null -> {
                handleAction(action.osAction!!, params)
            }
            action.uiAction != null -> {
                dispatchUiAction(action.uiAction!!, params, actionKey, action.name)
            }
            action.apiAction != null -> {
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "apiAction", action.name)
                } else null
                // These lists are filled only as a side effect of resolving arguments and are used
                // only in ApiCallLog.
                val pathSegmentArguments = mutableListOf<ParamBinding>()
                val queryParamArguments = mutableListOf<ParamBinding>()
                val headerArguments = mutableListOf<ParamBinding>()
                val dataArguments = mutableListOf<ParamBinding>()
                val engine = actionContext
                val apiAction = action.apiAction!!
                var domain = ""
                var method = ""
                val pathSegments = mutableListOf<String>()
                val queryParams = HashMap<String, String>()
                val headerParams = HashMap<String, String>()
                var requestBody: TypedValue? = null
                var requestBodyType = ZPRequestBodyType.none
                var responseType: ZPRestAPIResponseType = ZPRestAPIResponseType.json
                val dataJson = HashMap<String, TypedValue?>()

                // dynamicApi takes precedence over preDefinedApi. If the apiId is not in apiMap,
                // the call still goes out with an empty domain and method and no path segments.
                apiAction.dynamicApi?.let {
                    domain = it.urlString?.let { urlParam -> engine.resolveParamValue(urlParam, params)?.let { TextHelper.typedValueAsString(it) } } ?: ""
                    method = it.method?.let { mParam -> engine.resolveParamValue(mParam, params)?.let { TextHelper.typedValueAsString(it) } } ?: ""
                    // The query and header params of a dynamic API must resolve to a JSON object,
                    // otherwise none are added. Null field strings become "".
                    it.queryParams?.let { qParam -> engine.resolveParamValue(qParam, params)?.jsonObject?.fields?.mapValues { TextHelper.typedValueAsString(it.value) ?: "" }?.let { it1 -> queryParams.putAll(it1) } }
                    it.headerParams?.let { hParam -> engine.resolveParamValue(hParam, params)?.jsonObject?.fields?.mapValues { TextHelper.typedValueAsString(it.value) ?: "" }?.let { it1 -> headerParams.putAll(it1) } }
                    it.requestBody?.let { bParam -> requestBody = engine.resolveParamValue(bParam, params) }
                    responseType = it.responseType
                    requestBodyType = it.requestBodyType
                } ?: apiAction.preDefinedApi?.let {
                    val api = actionContext.apiMap[it.apiId]
                    if (api != null) {
                        // The predefined domain is read through stringValue, not
                        // typedValueAsString, so a non-string value yields "".
                        domain = api.domain?.let { value -> engine.resolveParamValue(value, params)?.stringValue } ?: ""
                        method = api.method
                        val pathMap = engine.resolveArguments(it.pathSegments, params, pathSegmentArguments).mapValues { entry -> entry.value?.let { value -> TextHelper.typedValueAsString(value) } ?: "" }
                        // Each "/" segment that contains a placeholder is replaced whole by the
                        // value bound to regex group 1. Any text around the placeholder in that
                        // segment is dropped. For example, segments ["items", "<placeholder for
                        // id>"] with id bound to "42" give ["items", "42"]. An unbound name gives
                        // "". A leading "/" produces an empty first segment.
                        val absolutePath = api.path.split("/").map {
                            if (it.contains(SqlPlaceholders.placeholderRegex)) {
                                val matchResult = SqlPlaceholders.placeholderRegex.find(it)
                                val argumentValue = matchResult?.groupValues?.get(1) ?: "\${}"
                                pathMap[argumentValue] ?: ""
                            } else it
                        }
                        pathSegments.addAll(absolutePath)
                        // Query params drop null and default TypedValue() values entirely, while
                        // headers below keep them as "".
                        engine.resolveArguments(it.queryParams, params, queryParamArguments).filter { it.value != null && it.value != TypedValue() }.mapValues { TextHelper.typedValueAsString(it.value!!) ?: "" }.let { queryParams.putAll(it) }
                        engine.resolveArguments(it.headerParams, params, headerArguments).mapValues { entry -> entry.value?.let { value -> TextHelper.typedValueAsString(value) } ?: "" }.let { headerParams.putAll(it) }
                        dataJson.putAll(engine.resolveArguments(it.dataJson, params, dataArguments))
                        it.requestBody?.let { bParam -> requestBody = engine.resolveParamValue(bParam, params) }
                        requestBodyType = api.requestBodyType
                        responseType = api.responseType
                    }
                }
                val fileName = apiAction.fileName?.let { engine.resolveParamValue(it, params, ParamBinding(it.name, null, null, null))?.stringValue }
                // This blocks the calling thread until the API call and handlePostCall return. The
                // onConfirm and onCancel work runs later on Dispatchers.Default.
                runBlocking {
                        val handler = engine.logicHandler
                        try {
                            val response = handler.callApiCall(
                                ApiCall(
                                    domain = domain, method = method, pathSegments = pathSegments, queryParams = queryParams,
                                    headerParams = headerParams, data = requestBody, isMultipart = requestBodyType == ZPRequestBodyType.multipart,
                                    dataMap = dataJson, responseType = responseType, path = fileName
                                )
                            )
                            if (flowId != null && logId != null) {
                                engine.listener?.logApiCall(
                                    flowId,
                                    logId,
                                    ApiCallLog(
                                        data = response.mapValues { when (it.value) {
                                            is String -> it.value
                                            else -> it.value.toString()
                                        } },
                                        pathSegments = pathSegmentArguments,
                                        pathVariables = emptyList(),
                                        queryParams = queryParamArguments,
                                        requestHeaders = headerArguments,
                                        requestDataJson = dataArguments,
                                        apiId = apiAction.preDefinedApi?.apiId ?: ""
                                    )
                                )
                            }
                            // Only the embedded "data" field becomes the action result and the
                            // pending response. If it is missing, an empty TypedValue is used.
                            val data = response.jsonObject?.embedded<TypedValue>("data") ?: TypedValue()
                            if (logId != null) {
                                // The pending response is stored only when a log id exists, so it
                                // is kept only while a listener is set.
                                context.pendingResponseData[logId] = data
                            }
                            handler.handlePostCall(
                                ApiPostCallEvent(
                                    statusCode = apiAction.onSuccess?.statusCode,
                                    action = apiAction.onSuccess?.postCallAction ?: throw IllegalStateException("onSuccess or postCallAction is null"),
                                    onConfirm = {
                                        CoroutineScope(Dispatchers.Default).launch {
                                            try {
                                                // The response data is saved before the navigation
                                                // and the follow-up method run, so both can read it.
                                                engine.saveResponseDataIfPresent(data, apiAction.onSuccess?.postCallAction?.responseDataId)
                                                apiAction.onSuccess?.statusCode?.postCallAction?.navigateId?.let { nav ->
                                                    handler.navigate(nav, null, engine.resolveArguments(apiAction.onSuccess?.statusCode?.postCallAction?.arguments, params))
                                                }
                                                apiAction.onSuccess?.statusCode?.postCallAction?.methodId?.let {
                                                    engine.executeMethod(it, emptyArray(), TriggeredActionType.MethodCall)
                                                }
                                            } catch (e: Exception) { handler.handleError(e, e.message ?: "Unknown error", "ApiHandle") }
                                        }
                                    },
                                    onCancel = {
                                        CoroutineScope(Dispatchers.Default).launch {
                                            try {
                                                apiAction.onSuccess?.statusCode?.cancelPostCallAction?.navigateId?.let { nav ->
                                                    handler.navigate(nav, null, engine.resolveArguments(apiAction.onSuccess?.statusCode?.cancelPostCallAction?.arguments, params))
                                                }
                                                apiAction.onSuccess?.statusCode?.cancelPostCallAction?.methodId?.let {
                                                    engine.executeMethod(it, emptyArray(), TriggeredActionType.MethodCall)
                                                }
                                            } catch (e: Exception) { handler.handleError(e, e.message ?: "Unknown error", "ApiHandle") }
                                        }
                                    },
                                    content = {}
                                )
                            )
                            engine.resolveResultValue(response, apiAction.returnValue)
                            // The result is the "data" part, not the full response.
                            result = data
                        } catch (e: Throwable) {
                            if (flowId != null && logId != null) {
                                engine.listener?.logApiCall(
                                    flowId,
                                    logId,
                                    ApiCallLog(
                                        data = mapOf("error" to e.message),
                                        pathSegments = pathSegmentArguments,
                                        pathVariables = emptyList(),
                                        queryParams = queryParamArguments,
                                        requestHeaders = headerArguments,
                                        requestDataJson = dataArguments,
                                        apiId = apiAction.preDefinedApi?.apiId ?: ""
                                    )
                                )
                            }
                            if (logId != null) {
                                // On failure, the pending response is the error message wrapped as
                                // a string value.
                                context.pendingResponseData[logId] = TypedValue(string = e.message)
                            }
                            handler.handlePostCall(
                                ApiPostCallEvent(
                                    statusCode = apiAction.onFailure?.statusCode,
                                    action = apiAction.onFailure?.postCallAction ?: throw IllegalStateException(
                                        "onFailure or postCallAction is null"
                                    ),
                                    onConfirm = {
                                        CoroutineScope(Dispatchers.Default).launch {
                                            try {
                                                engine.saveResponseDataIfPresent(TypedValue(string = e.message), apiAction.onFailure?.postCallAction?.responseDataId)
                                                apiAction.onFailure?.statusCode?.postCallAction?.navigateId?.let { nav ->
                                                    handler.navigate(nav, null, engine.resolveArguments(apiAction.onFailure?.statusCode?.postCallAction?.arguments, params))
                                                }
                                                apiAction.onFailure?.statusCode?.postCallAction?.methodId?.let {
                                                    engine.executeMethod(it, emptyArray(), TriggeredActionType.MethodCall)
                                                }
                                            } catch (e: Exception) { handler.handleError(e, e.message ?: "Unknown error", "ApiHandle") }
                                        }
                                    },
                                    onCancel = {
                                        CoroutineScope(Dispatchers.Default).launch {
                                            try {
                                                apiAction.onFailure?.statusCode?.cancelPostCallAction?.navigateId?.let { nav ->
                                                    handler.navigate(nav, null, engine.resolveArguments(apiAction.onFailure?.statusCode?.cancelPostCallAction?.arguments, params))
                                                }
                                                apiAction.onFailure?.statusCode?.cancelPostCallAction?.methodId?.let {
                                                    engine.executeMethod(it, emptyArray(), TriggeredActionType.MethodCall)
                                                }
                                            } catch (e: Exception) { handler.handleError(e, e.message ?: "Unknown error", "ApiHandle") }
                                        }
                                    },
                                    content = {}
                                )
                            )
                            (context.errorHandler ?: ErrorHandler.default).handleError(e, context.logicHandler)
                        }
                    }
            }
            action.conditionAction != null -> {
                val conditionAction = action.conditionAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "conditionAction", action.name)
                } else null
                // With a null condition, neither branch runs and the result is null.
                conditionAction.condition?.let {
                    val argument = mutableListOf<ParamBinding>()
                    val secondOperand = mutableListOf<ParamBinding>()
                    val firstOperand = mutableListOf<ParamBinding>()
                    val data = ExpressionResult(firstOperand, secondOperand, argument)
                    val conditionValue = evaluateExpression(it, params, data, logId)
                    val nextAction = if (conditionValue) conditionAction.trueAction else conditionAction.falseAction
                    if (actionContext.listener != null) {
                        val evaluation = ValueConverters.toExpressionEvaluation(data)
                        val conditionLog = ConditionAction(evaluation, conditionValue, nextAction)
                        // The entry exists only while logging. Child logs are moved under the
                        // evaluation and removed, so they are attached nowhere else.
                        val entry = ActionLogger.actionLogs[flowId]?.get(logId)
                        if (entry != null) {
                            // actions logged while the condition ran become its children
                            ActionLogger.childActionLogs[logId]?.let { childLogs ->
                                evaluation.childLogs = childLogs
                                ActionLogger.childActionLogs.remove(logId)
                            }
                            entry.details = conditionLog
                            // Inside a parent, the entry joins the parent's children unless an
                            // entry with the same id is already there, and it stays in actionLogs.
                            // At top level, it goes to the method log and is removed from
                            // actionLogs.
                            if (parentId != null) {
                                val siblings = ActionLogger.childActionLogs[parentId]
                                if (siblings != null) {
                                    if (siblings.none { sibling -> sibling.id == logId }) {
                                        ActionLogger.appendAction(siblings, entry, SerializerLambda.CONDITION_CHILD)
                                    }
                                } else {
                                    ActionLogger.childActionLogs[parentId] = mutableListOf(entry)
                                }
                            } else {
                                ActionLogger.methodLogs[flowId]?.actions?.let { methodActions ->
                                    ActionLogger.appendAction(methodActions, entry, SerializerLambda.CONDITION)
                                }
                                ActionLogger.actionLogs[flowId]?.remove(logId)
                            }
                        }
                    }
                    // The chosen branch runs after the condition has been logged. A null key is
                    // passed on to runAction as is.
                    result = runAction(nextAction)
                }
            }
            action.setResultAction != null -> {
                val setResultAction = action.setResultAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "setResultAction", action.name)
                } else null
                val parameters = HashMap<String, TypedValue?>()
                // An argument with a null param_ is still stored, with a null value.
                setResultAction.argument.forEach {
                    parameters[it.argumentName] = it.param_?.let { v -> actionContext.resolveParamValue(v, params) }
                }
                if (actionContext.listener != null) {
                    val resultKey = setResultAction.resultKey
                    val resultText = parameters.mapValues { value ->
                        value.value?.let { TextHelper.typedValueAsString(it) }
                    }.toString()
                    val builderData = mutableMapOf("result" to resultText)
                    val builderLogId = ActionLogger.builderLogIds[logId]
                    val builderLog = ActionLogger.logEntries.firstOrNull { it is StandardBuilderLog && it.id == builderLogId } as? StandardBuilderLog
                    builderLog?.data = builderData.toMap()
                    val setResultLog = SetResultAction(resultKey, ValueConverters.toSerializableValues(parameters))
                    val entry = ActionLogger.actionLogs[flowId]?.get(logId)
                    if (entry != null) {
                        entry.details = setResultLog
                        ActionLogger.methodLogs[flowId]?.actions?.let { methodActions ->
                            ActionLogger.appendAction(methodActions, entry, SerializerLambda.SET_RESULT)
                        }
                        ActionLogger.actionLogs[flowId]?.remove(logId)
                    }
                }
                // toMap hands setResult a separate map from the one built here.
                actionContext.logicHandler.setResult(setResultAction.resultKey, parameters.toMap())
            }
            action.subscribeAction != null -> {
                val subscribeAction = action.subscribeAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "subscribeAction", action.name)
                } else null
                actionContext.logicHandler.subscribe(
                    subscribeAction.subscriberKey, MultiActionLambda(subscribeAction, actionContext, this, logId, 2)
                )
            }
            action.returnAction != null -> {
                val returnAction = action.returnAction!!
                val secondOperand = ParamBinding(returnAction.name, null, null, null)
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "returnAction", action.name)
                } else null
                // resolveParamValue fills secondOperand's kind and value, which the log below
                // uses. A null kind is shown as "STATIC".
                result = actionContext.resolveParamValue(returnAction, params, secondOperand)
                if (actionContext.listener != null) {
                    val builderData = mutableMapOf((secondOperand.kind ?: "STATIC") to secondOperand.value?.let { TextHelper.typedValueAsString(it) })
                    val builderLogId = ActionLogger.builderLogIds[logId]
                    val builderLog = ActionLogger.logEntries.firstOrNull { it is StandardBuilderLog && it.id == builderLogId } as? StandardBuilderLog
                    builderLog?.data = builderData.toMap()
                    val returnLog = ReturnAction(ValueConverters.toInput(secondOperand))
                    val entry = ActionLogger.actionLogs[flowId]?.get(logId)
                    if (entry != null) {
                        entry.details = returnLog
                        if (parentId != null) {
                            val siblings = ActionLogger.childActionLogs[parentId]
                            if (siblings != null) {
                                if (siblings.none { sibling -> sibling.id == logId }) {
                                    ActionLogger.appendAction(siblings, entry, SerializerLambda.RETURN_CHILD)
                                }
                            } else {
                                ActionLogger.childActionLogs[parentId] = mutableListOf(entry)
                            }
                        } else {
                            ActionLogger.methodLogs[flowId]?.actions?.let { methodActions ->
                                ActionLogger.appendAction(methodActions, entry, SerializerLambda.RETURN)
                            }
                            ActionLogger.actionLogs[flowId]?.remove(logId)
                        }
                    }
                }
            }
            action.switchAction != null -> {
                val switchAction = action.switchAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "switchAction", action.name)
                } else null
                val log = HashMap<String, ExpressionResult?>()
                // Cases with a null condition are skipped and can never be chosen. The same log
                // map is shared by all cases, so it ends up holding only the cases evaluated up to
                // the match.
                switchAction.cases.forEach {
                    it.condition?.let { expression ->
                        val argument = mutableListOf<ParamBinding>()
                        val secondOperand = mutableListOf<ParamBinding>()
                        val firstOperand = mutableListOf<ParamBinding>()
                        val data = ExpressionResult(firstOperand, secondOperand, argument)
                        log[it.actionKey] = data
                        // each case gets its own log id under the switch's log id
                        val id = if (actionContext.listener != null) {
                            val caseName = it.actionKey
                            if (logId != null) {
                                // Masking with Long.MAX_VALUE clears the sign bit, so case ids are
                                // never negative. For example, -1 becomes Long.MAX_VALUE.
                                val caseId = SecureRandom().nextLong() and Long.MAX_VALUE
                                ActionLogger.switchCaseIds.getOrPut(logId) { mutableMapOf() }[caseName] = caseId
                                caseId
                            } else null
                        } else null
                        if (evaluateExpression(expression, params, data, id)) {
                            actionContext.listener?.recordSwitch(flowId, logId, it.actionKey, switchAction.defaultCaseActionKey ?: "", log)
                            // This returns straight from executeAction and skips the final return.
                            // The first case whose condition is true wins, so later cases are
                            // never evaluated and never appear in the log.
                            return runAction(it.actionKey)
                        }
                    }
                }
                actionContext.listener?.recordSwitch(flowId, logId, "", switchAction.defaultCaseActionKey ?: "", log)
                // When no case matches, the default key runs. The log records "" as the matched
                // case. A null default key falls back to "" only in the log.
                return runAction(switchAction.defaultCaseActionKey)
            }
            action.parallelAction != null -> {
                val parallelAction = action.parallelAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "parallelAction", action.name)
                } else null
                // runBlocking on Dispatchers.Default waits for every branch. Each branch handles
                // its own exception, so one failure does not cancel the others. An unknown key
                // runs an empty ZPMethodAction, which throws the unsupported-type error that is
                // then handled here. Passing logId as parentId files the branches' logs under this
                // action.
                runBlocking(Dispatchers.Default) {
                    parallelAction.actionId.forEach {
                        launch {
                            try {
                                executeAction(actions[it] ?: ZPMethodAction(), params, it, logId)
                            } catch (e: Exception) {
                                (context.errorHandler ?: ErrorHandler.default).handleError(e, context.logicHandler)
                            }
                        }
                    }
                }
                // This runs only after all branches have finished, so every branch log is already
                // in childActionLogs.
                if (actionContext.listener != null) {
                    val parallelLog = ParallelAction(ArrayList())
                    val entry = ActionLogger.actionLogs[flowId]?.get(logId)
                    if (entry != null) {
                        ActionLogger.childActionLogs[logId]?.let { childLogs ->
                            parallelLog.actions = childLogs
                            ActionLogger.childActionLogs.remove(logId)
                        }
                        entry.details = parallelLog
                        ActionLogger.methodLogs[flowId]?.actions?.let { methodActions ->
                            ActionLogger.appendAction(methodActions, entry, SerializerLambda.PARALLEL)
                        }
                        ActionLogger.actionLogs[flowId]?.remove(logId)
                    }
                }
            }
            action.fireAndForgetAction != null -> {
                val fireAndForgetAction = action.fireAndForgetAction!!
                // Launched without waiting, with a null parentId and the action's own name as its
                // key. Its result is dropped, so this branch returns null.
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        executeAction(fireAndForgetAction, params, fireAndForgetAction.name, null)
                    } catch (e: Exception) {
                        (context.errorHandler ?: ErrorHandler.default).handleError(e, context.logicHandler)
                    }
                }
            }
            action.databaseAction != null -> {
                val databaseAction = action.databaseAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "databaseAction", action.name)
                } else null
                // An unknown transaction name does nothing and leaves the result null.
                val transaction = actionContext.dbTransactions[databaseAction.transactionName]
                if (transaction != null) {
                    runBlocking {
                        try {
                            actionContext.executeTransaction(transaction, flowId, logId, databaseAction, params)
                            // The output mapping resolves against actionContext.actionParams, not
                            // the local params of this call.
                            result = databaseAction.outputMapping?.rowData?.let { mapping ->
                                EntityConverters.resolveGridMapping(actionContext, mapping, actionContext.actionParams) { value ->
                                    actionContext.resolveParamValue(value, actionContext.actionParams)
                                }
                            }
                        } catch (e: Exception) {
                            (context.errorHandler ?: ErrorHandler.default).handleError(e, context.logicHandler)
                        }
                    }
                }
            }
            action.invokeMethodCall != null -> {
                val invokeMethodCall = action.invokeMethodCall!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "invokeMethodCall", action.name)
                } else null
                val fieldValueArguments = mutableListOf<ParamBinding>()
                val argumentsToPass = actionContext.resolveArguments(invokeMethodCall.arguments, params, fieldValueArguments)
                // There is no try here, so an exception from the invoked method leaves
                // executeAction.
                result = actionContext.executeMethod(invokeMethodCall.methodId, argumentsToPass, TriggeredActionType.MethodCall)
                val logVariable = OutputSink("returnValue", null, null, null)
                // applyOutput fills logVariable, and the invoke log below reads it.
                applyOutput(params, invokeMethodCall.returnValue, result, logVariable)
                if (actionContext.listener != null) {
                    val methodId = invokeMethodCall.methodId
                    val invokeLog = InvokeMethodAction(methodId, fieldValueArguments.map { ValueConverters.toInput(it) }, ValueConverters.toOutput(logVariable))
                    val entry = ActionLogger.actionLogs[flowId]?.get(logId)
                    if (entry != null) {
                        entry.details = invokeLog
                        if (parentId != null) {
                            val siblings = ActionLogger.childActionLogs[parentId]
                            if (siblings != null) {
                                if (siblings.none { sibling -> sibling.id == logId }) {
                                    ActionLogger.appendAction(siblings, entry, SerializerLambda.INVOKE_CHILD)
                                }
                            } else {
                                ActionLogger.childActionLogs[parentId] = mutableListOf(entry)
                            }
                        } else {
                            ActionLogger.methodLogs[flowId]?.actions?.let { methodActions ->
                                ActionLogger.appendAction(methodActions, entry, SerializerLambda.INVOKE)
                            }
                            ActionLogger.actionLogs[flowId]?.remove(logId)
                        }
                    }
                }
            }
            action.persistentStorageAction != null -> {
                val persistentStorageAction = action.persistentStorageAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "persistentStorageAction", action.name)
                } else null
                persistentStorageAction.removeKey?.let { pair ->
                    val secondOperand = ParamBinding("removeKey", null, null, null)
                    // The key is resolved with an empty parameter map, so the local params are not
                    // consulted. A null key skips the removal but is still logged.
                    val key = actionContext.resolveParamValue(pair, emptyMap(), secondOperand)?.stringValue
                    if (key != null) {
                        runBlocking {
                            actionContext.remove(key)
                        }
                    }
                    actionContext.listener?.recordStorage(flowId, logId, secondOperand)
                }
                // Both removeKey and clearStorage can apply in one action, with removal first. A
                // null binding in the log marks the clear.
                if (persistentStorageAction.clearStorage != null) {
                    runBlocking {
                        actionContext.clearAll()
                    }
                    actionContext.listener?.recordStorage(flowId, logId, null)
                }
            }
            else -> throw IllegalArgumentException("Unsupported action type: $action in $actionKey")
        }
        return result
    }
}
