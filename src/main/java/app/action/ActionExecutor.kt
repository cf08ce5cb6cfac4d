/*
 * Interprets one method's actions: runActionWithParams looks an action up by key, executeAction
 * runs the single kind it carries, and the action's nextAction key is then followed, so a chain's
 * value is the last action's result. Branching kinds pick a key and call runAction themselves, so
 * execution is recursive, and suspending work is awaited with runBlocking. Actions read and write
 * the shared params map, so outputs of earlier steps are inputs to later ones. While the engine
 * has a listener and flowId is set, most steps record a pending ActionLogger entry, fill in its
 * details and file it, inside synchronized(ActionLogger).
 */
package app.action

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import app.action2.ParamUtils
import app.action3.ActionLogger
import app.action3.ActionLogger.insertSorted
import app.action3.ConditionAction
import app.action3.GetFont
import app.action3.GetThemeMode
import app.action3.InvokeMethodAction
import app.action3.ParallelAction
import app.action3.ReturnAction
import app.action3.SetResultAction
import app.action3.SetFont
import app.action3.SetThemeModeAction
import app.action3.SetUIState
import app.action3.StandardBuilderLog
import app.action3.ToggleAlertDialog
import app.action3.ToggleBottomSheet
import app.action3.ToggleDrawerAction
import app.action3.ValueConverters
import app.context.ActionContext
import app.logic.ExpressionResult
import app.logic.OutputSink
import app.logic.ParamBinding
import app.action3.TriggerModel.TriggeredActionType
import app.proto.FontResources
import com.zoho.desk.platform.proto.type.ZPFont as FontStyle
import app.proto.OpenBottomSheet
import app.proto.ThemeModeDarkLambda
import app.proto.ThemeResources
import app.proto.TypeSingletons
import app.proto.UiStateMethod
import app.sql.SqlPlaceholders
import app.action2.typedValueAsString
import app.ui.binding.CameraPickerRequest
import app.ui.binding.FilePickerRequest
import app.ui.binding.MediaPickerRequest
import app.ui.binding.PreviewRequest
import app.ui.binding.SystemPickerRequest
import app.callbacks.toLongValue
import app.viewaction.Binding
import app.viewaction.ClearFocusAction
import app.viewaction.EvaluateJsAction
import app.viewaction.FastForwardOrRewind
import app.viewaction.NestedViewAction
import app.viewaction.OnInfoWindow
import app.viewaction.PlayOrPause
import app.viewaction.PlaybackSpeed
import app.viewaction.Refresh
import app.viewaction.ScrollBy
import app.viewaction.ScrollByTarget
import app.viewaction.ScrollTo
import app.viewaction.ScrollToTarget
import app.viewaction.SeekTo
import app.viewaction.SetFocusItemAction
import app.viewaction.StopMedia
import app.viewaction.ZoomToBound
import app.viewaction.ZoomToMyLocation
import com.zoho.desk.platform.proto.businessLogic.ToggleUI
import com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPExpression
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.businessLogic.ZPUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPViewAction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.type.ZPThemeMode
import com.zoho.platform.base.manager.ui.BottomSheetPosition
import com.zoho.platform.base.manager.ui.BottomSheetType
import com.zoho.platform.data.data.ZPlatformFont
import com.zoho.platform.data.data.ZPlatformTheme
import com.zoho.platform.data.data.ZPlatformThemeData
import java.security.SecureRandom
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import app.action2.OpenCallerAction
import app.action2.OpenFileAction
import app.action2.OpenMailer
import app.action2.OpenMessenger
import app.action2.OpenSystemSettings
import app.action2.OpenUrl
import app.action2.PauseSpeech
import app.action2.ResumeSpeech
import app.action2.SetSpeechConfiguration
import app.action2.ShareAction
import app.action2.ShareFiles
import app.action2.ShareText
import app.action2.Speak
import app.action2.StopSpeech
import android.content.ClipData
import android.content.ClipboardManager
import android.location.Location
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Holds the state of one method run. actionContext is the MethodEngine used to resolve parameters,
 * run other methods and reach logicHandler. params is a single mutable map shared by all actions
 * of the run, so values written by one action are visible to later ones. context supplies the
 * error handler and output writing. flowId keys this run's entries in ActionLogger, and while it
 * is null no step records a log entry.
 */
class ActionExecutor(
    val actionContext: MethodEngine,
    method: ZPMethod,
    val params: HashMap<String, TypedValue?>,
    val context: ActionContext,
    val flowId: Long?
) {
    /**
     * Actions of the method keyed by action key; nextAction, branch and case keys all point into
     * this map, and runActionWithParams throws when a key is absent.
     */
    val actions: Map<String, ZPMethodAction> = method.action
    /**
     * Starting key as given by the method; passing it to runAction runs the whole chain, and a
     * null key makes runAction return null without running anything.
     */
    val firstAction: String? = method.firstAction

    init {
        // Snapshot the current variables into the method log of this flow, if logging is active
        if (actionContext.listener != null) synchronized(ActionLogger) {

            val globalVars = actionContext.globalStates
            val screenVars = actionContext.screenStates

            val logId = flowId
            // Nothing is stored when flowId is null or ActionLogger has no method log for this
            // flow yet.
            if (logId != null) {
                val log = ActionLogger.methodLogs[logId]
                if (log != null) {
                    // Each state's current value goes through ValueConverters.toValue; a state
                    // whose value is null keeps its key with a null entry, so the snapshot lists
                    // every variable.
                    log.globalVariables = globalVars.mapValues { it.value.value?.let { v -> ValueConverters.toValue(v) } }
                    log.screenVariables = screenVars.mapValues { it.value.value?.let { v -> ValueConverters.toValue(v) } }
                }
            }


        }
    }



    /**
     * Evaluates a condition tree: every child action runs through executeAction with an empty key
     * and metadata as its parentId, and every nested expression is evaluated recursively into its
     * own ExpressionResult added to nestedResults, so the log mirrors the tree. Every child runs
     * before the operator is applied, so there is no short-circuit and all side effects happen.
     * Example: AND over child results [true, false] gives false, OR over the same gives true.
     */
    fun evaluateExpression(
        action: ZPExpression,
        params: HashMap<String, TypedValue?>,
        expressionResult: ExpressionResult,
        metadata: Long?
    ): Boolean {
        val operator = action.operator_
        // The operator's enum name is stored before evaluation, so the log shows it even when the
        // outcome comes from the else branch.
        expressionResult.operator = operator.name


        val results = action.action.map { childAction ->
            // Recursively execute the child action
            val result = executeAction(childAction, params, "", metadata)
            // A null result, or one without a true boolValue, counts as false; each child's
            // outcome is appended in order to actionResults.
            val res = result?.boolValue ?: false
            expressionResult.actionResults.add(res)
            res
        }

        val nestedResults = action.nestedExpression.map { nestedExpression ->
            val subExpressionResult = ExpressionResult(arrayListOf(), arrayListOf(), arrayListOf())
            // The sub-result is attached before recursion, and nested expressions get null
            // metadata, so their child actions run with no parentId.
            expressionResult.nestedResults.add(subExpressionResult)
            // Recursively evaluate the nested expression
           evaluateExpression(nestedExpression, params, subExpressionResult, null)
        }



        // Empty lists decide the edge cases: AND with no children and no nested expressions is
        // true, OR is false, and NOT with no child actions is true. NOT reads only the direct
        // child actions and is true when none returned true, so [false, false] gives true and
        // [true] gives false. Any other operator yields false.
        val temp =  when (operator) {
            ZPExpression.ZPOperator.AND -> {
                results.all { it } && nestedResults.all { it }
            }

            ZPExpression.ZPOperator.OR -> {
                results.any { it } || nestedResults.any { it }
            }

            ZPExpression.ZPOperator.NOT -> {
                !results.any { it }
            }

            else -> false
        }
        // The outcome is stored on expressionResult as well as returned, so callers can log the
        // whole tree after evaluation.
        expressionResult.result = temp
        return temp
    }

    // Method to run an action without parameters
    fun runAction(actionKey: String?): TypedValue? {
        // A null key returns null; otherwise the action runs with an empty extra map and null
        // metadata, so params is left as it is.
        val typedValue =  if (actionKey != null) {
            runActionWithParams(actionKey, hashMapOf(), null)
        } else null

        return typedValue
    }

    // Method to run an action with parameters
    fun runActionWithParams(actionKey: String, additionalParams: HashMap<String, TypedValue?>, metadata: Long?): TypedValue? {
        // Merge the additional params into the current params
        params.putAll(additionalParams)

        // An unknown key throws a plain Exception naming the key; no fallback action is tried.
        val action = actions[actionKey] ?: run {
            throw Exception("Action with key '$actionKey' not found.")
        }

        // Execute the action and get the result
        val result = executeAction(action, params, actionKey, metadata)

        // Handle the next action, if any
        val nextAction = action.nextAction
        // When nextAction is set, its chain's value replaces this action's result. Example: action
        // A returns 5 and names B as next, B returns 7 with no next, so runActionWithParams for A
        // returns 7. The next action sees the same params map, including anything A wrote.
        if (nextAction != null) {
            // For apiAction, conditionAction, switchAction or returnAction the next action still
            // runs after the action itself; only a deprecation warning is logged and execution
            // carries on.
            if (action.apiAction != null || action.conditionAction != null || action.switchAction != null || action.returnAction != null) {
                Log.w("ActionExecutor", "\"DEPRECATION\" ⚠️⚠️ Next action for branched action (apiAction, conditionAction, switchAction) and returnAction is deprecated. Kindly use the provided branches in the respective actions. actionKey: $actionKey")
            }
            return runAction(nextAction)
        }
        return result
    }





    // Runs one action of a method by its kind and returns its result; every step is logged while a listener is set.
    fun executeAction(
        action: ZPMethodAction, params: HashMap<String, TypedValue?>, actionKey: String, parentId: Long?
    ): TypedValue? {
        // Stays null for kinds that produce no value: navigation, OS, UI, setResult, subscribe,
        // parallel, fire-and-forget and persistent storage actions.
        var result: TypedValue? = null
        // Kinds are checked in this fixed order and only the first one set runs, so an action
        // carrying two kinds runs just the earlier one; an action with none throws
        // IllegalArgumentException.
        when {
            action.systemAction != null -> {
                val systemAction = action.systemAction!!
                // recordAction is reached only when flowId and a listener both exist; the id it
                // returns keys this step's pending log entry and is passed on so nested work can
                // attach to it.
                val logId = flowId?.let { actionContext.listener?.recordAction(it, actionKey, "systemAction", action.name) }
                // The shared params map is given as the system method's result map, logId as
                // callerFlowId and parentId as executionIndex.
                result = executeSystemMethod(systemAction, params, logId, parentId)
            }
            action.customAction != null -> {
                val customAction = action.customAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "customAction", action.name)
                } else null
                // runBlocking holds the calling thread until the custom method finishes, and the
                // invoker hands its value back through resultHolder. Any Exception, including a
                // ClassCastException when the holder's value is not a TypedValue, goes to the
                // context's error handler or ErrorHandler.default, and result then stays null.
                runBlocking {
                    try {
                        val resultHolder = Ref.ObjectRef<Any?>()
                        CustomMethodInvoker(resultHolder, actionContext, customAction, this@ActionExecutor, params, logId).run()
                        result = resultHolder.element as TypedValue?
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
                        val resultHolder = Ref.ObjectRef<Any?>()
                        // Same blocking pattern as customAction; the native invoker also receives
                        // the whole action, not only its nativeMethod.
                        NativeMethodInvoker(nativeMethod, resultHolder, actionContext, this@ActionExecutor, action, params, logId).run()
                        result = resultHolder.element as TypedValue?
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
                // navigate takes precedence: back is handled only when navigate is null.
                // resolveArguments fills argument with the bindings it resolves, and that list is
                // what gets logged after the navigation call.
                navigationAction.navigate?.let {
                    val argument = arrayListOf<ParamBinding>()
                    val logHandler = actionContext.logicHandler
                    val destId = it.navigationId
                    logHandler.navigate(destId, it.startDestination, actionContext.resolveArguments(it.argument, params, argument))
                    if (flowId != null && logId != null) {
                        actionContext.listener?.logNavigation(flowId, logId, it.navigationId, argument, it.startDestination)
                    }
                } ?: navigationAction.back?.let {
                    if (flowId != null && logId != null) {
                        // Back navigation is logged before it runs, with an empty id when
                        // navigationId is null and the current screenId as the last detail.
                        actionContext.listener?.logNavigation(flowId, logId, it.navigationId ?: "", null, actionContext.screenId)
                    }
                    val logHandler = actionContext.logicHandler
                    logHandler.navigateBack(it.navigationId ?: "")
                }
            }
            action.osAction != null -> {
                // OS actions are not recorded as a step and give no result; handleAction reads and
                // writes the shared params map directly.
                handleAction(action.osAction!!, params)
            }
            action.uiAction != null -> {
                // Recording for UI actions happens inside dispatchUiAction, which receives the
                // action key and name for that purpose.
                dispatchUiAction(action.uiAction!!, params, actionKey, action.name)
            }
            // Builds the request from dynamicApi, or from preDefinedApi only when dynamicApi is
            // null. Every part starts empty or at a default, so a predefined apiId missing from
            // apiMap still reaches ApiResultHandler with an empty domain and method.
            action.apiAction != null -> {
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "apiAction", action.name)
                } else null
                // These lists collect the bindings resolved for each request part and are handed
                // to ApiResultHandler together with the values.
                val pathSegmentArguments = arrayListOf<ParamBinding>()
                val queryParamArguments = arrayListOf<ParamBinding>()
                val headerArguments = arrayListOf<ParamBinding>()
                val dataArguments = arrayListOf<ParamBinding>()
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

                apiAction.dynamicApi?.let {
                    // Dynamic parts are resolved and converted to strings; query and header params
                    // are used only when the value resolves to a JSON object, and a field whose
                    // string form is null becomes an empty string.
                    domain = it.urlString?.let { urlParam -> engine.resolveParamValue(urlParam, params)?.let { it.typedValueAsString() } } ?: ""
                    method = it.method?.let { mParam -> engine.resolveParamValue(mParam, params)?.let { it.typedValueAsString() } } ?: ""
                    it.queryParams?.let { qParam -> engine.resolveParamValue(qParam, params)?.jsonObject?.fields?.mapValues { it.value.typedValueAsString() ?: "" }?.let { it1 -> queryParams.putAll(it1) } }
                    it.headerParams?.let { hParam -> engine.resolveParamValue(hParam, params)?.jsonObject?.fields?.mapValues { it.value.typedValueAsString() ?: "" }?.let { it1 -> headerParams.putAll(it1) } }
                    it.requestBody?.let { bParam -> requestBody = engine.resolveParamValue(bParam, params) }
                    responseType = it.responseType
                    requestBodyType = it.requestBodyType
                } ?: apiAction.preDefinedApi?.let {
                    val api = actionContext.apiMap[it.apiId]
                    if (api != null) {
                        // Only a stringValue is accepted for the predefined domain, so a domain
                        // resolving to any other type gives an empty domain.
                        domain = api.domain?.let { value -> engine.resolveParamValue(value, params)?.stringValue } ?: ""
                        method = api.method
                        val pathMap = engine.resolveArguments(it.pathSegments, params, pathSegmentArguments).mapValues { entry -> entry.value?.let { value -> value.typedValueAsString() } ?: "" }
                        // The path is split on "/" and any segment matching
                        // SqlPlaceholders.placeholderRegex is replaced by the path argument named
                        // in the match's first group; a missing argument gives an empty segment.
                        // Example: segments [items, placeholder naming id] with id resolving to 42
                        // become [items, 42]. A leading "/" yields an empty first segment.
                        val absolutePath = api.path.split("/").map {
                            if (it.contains(SqlPlaceholders.placeholderRegex)) {
                                val matchResult = SqlPlaceholders.placeholderRegex.find(it)
                                val argumentValue = matchResult?.groupValues?.get(1) ?: "\${}"
                                pathMap[argumentValue] ?: ""
                            } else it
                        }
                        pathSegments.addAll(absolutePath)
                        // Query params whose value is null or equals an empty TypedValue() are
                        // dropped, so unset optional params are not sent, while header values that
                        // fail to resolve are kept as empty strings.
                        engine.resolveArguments(it.queryParams, params, queryParamArguments).filter { it.value != null && it.value != TypedValue() }.mapValues { it.value!!.typedValueAsString() ?: "" }.let { queryParams.putAll(it) }
                        engine.resolveArguments(it.headerParams, params, headerArguments).mapValues { entry -> entry.value?.let { value -> value.typedValueAsString() } ?: "" }.let { headerParams.putAll(it) }
                        // dataJson keeps the resolved TypedValues unconverted, unlike the
                        // string-only query and header maps.
                        dataJson.putAll(engine.resolveArguments(it.dataJson, params, dataArguments))
                        it.requestBody?.let { bParam -> requestBody = engine.resolveParamValue(bParam, params) }
                        requestBodyType = api.requestBodyType
                        responseType = api.responseType
                    }
                }
                // The file name resolves with its own binding named after the param; only a string
                // value is used, otherwise it is null.
                val fileName = apiAction.fileName?.let { engine.resolveParamValue(it, params, ParamBinding(it.name, null, null, null))?.stringValue }
                // This blocks the calling thread until the API call and the branch it picks return.
                runBlocking {
                    try {
                        // ApiResultHandler gets each request part wrapped in a Ref and a copy of
                        // pathSegments; the action's value is read from outputRef after handle
                        // returns and stays null when an exception was handled.
                        val outputRef = Ref.ObjectRef<TypedValue?>()
                        ApiResultHandler(
                            engine, Ref.ObjectRef<String>().apply { element = domain }, Ref.ObjectRef<String>().apply { element = method },
                            ArrayList(pathSegments), queryParams, dataJson, Ref.ObjectRef<TypedValue?>().apply { element = requestBody },
                            Ref.ObjectRef<ZPRequestBodyType?>().apply { element = requestBodyType },
                            Ref.ObjectRef<ZPRestAPIResponseType>().apply { element = responseType }, headerParams, this@ActionExecutor,
                            params, apiAction, logId, parentId, pathSegmentArguments, queryParamArguments, headerArguments, dataArguments,
                            outputRef, fileName
                        ).handle()
                        result = outputRef.element
                    } catch (e: Exception) {
                        (context.errorHandler ?: ErrorHandler.default).handleError(e, context.logicHandler)
                    }
                }
            }
            // Without a condition nothing runs and result stays null, although the step was
            // already recorded.
            action.conditionAction != null -> {
                val conditionAction = action.conditionAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "conditionAction", action.name)
                } else null
                conditionAction.condition?.let {
                    val argument = mutableListOf<ParamBinding>()
                    val secondOperand = mutableListOf<ParamBinding>()
                    val firstOperand = mutableListOf<ParamBinding>()
                    val data = ExpressionResult(firstOperand, secondOperand, argument)
                    // logId becomes the parentId of the condition's child actions, so their log
                    // entries collect under this step.
                    val conditionValue = evaluateExpression(it, params, data, logId)
                    // A null branch key makes runAction return null without running anything.
                    val nextAction = if (conditionValue) conditionAction.trueAction else conditionAction.falseAction
                    if (actionContext.listener != null) synchronized(ActionLogger) {
                        val evaluation = ValueConverters.toExpression(data)
                        val conditionLog = ConditionAction(evaluation, conditionValue, nextAction)
                        // Filing rule shared with returnAction and invokeMethodCall: with a
                        // parentId the entry is inserted by sortOrder into the parent's child list
                        // unless an entry with its id is already there, or starts that list;
                        // without one it goes into the method log and leaves the pending entries.
                        val entry = ActionLogger.actionsByFlow[flowId]?.get(logId)
                        if (entry != null) {
                            // actions logged while the condition ran become its children
                            ActionLogger.listenersByFlow[logId]?.let { childLogs ->
                                evaluation.operands = childLogs
                                ActionLogger.listenersByFlow.remove(logId)
                            }
                            entry.methodActionDetails = conditionLog
                            if (parentId != null) {
                                val siblings = ActionLogger.listenersByFlow[parentId]
                                if (siblings != null) {
                                    if (siblings.none { sibling -> sibling.id == logId }) {
                                        siblings.insertSorted(entry) { it.sortOrder }
                                    }
                                } else {
                                    ActionLogger.listenersByFlow[parentId] = mutableListOf(entry)
                                }
                            } else {
                                ActionLogger.methodLogs[flowId]?.methodActionLogs?.let { methodActions ->
                                    methodActions.insertSorted(entry) { it.sortOrder }
                                }
                                ActionLogger.actionsByFlow[flowId]?.remove(logId)
                            }
                        }
                    }
                    // The branch runs after the condition's entry is filed, and its value becomes
                    // this action's result.
                    result = runAction(nextAction)
                }
            }
            // Every argument is resolved into a fresh map, a missing param giving a null entry;
            // the map is handed to logicHandler.setResult under resultKey while this action's own
            // result stays null.
            action.setResultAction != null -> {
                val setResultAction = action.setResultAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "setResultAction", action.name)
                } else null
                val parameters = HashMap<String, TypedValue?>()
                setResultAction.argument.forEach {
                    parameters[it.argumentName] = it.param_?.let { v -> actionContext.resolveParamValue(v, params) }
                }
                if (actionContext.listener != null) synchronized(ActionLogger) {
                    val resultKey = setResultAction.resultKey
                    // The log text is the map's toString over each value's string form.
                    val resultText = parameters.mapValues { value ->
                        value.value?.let { it.typedValueAsString() }
                    }.toString()
                    val builderData = mutableMapOf("result" to resultText)
                    // actionIds maps this step's log id to the entity id of its builder log; when
                    // such a StandardBuilderLog exists it receives the result text as its data.
                    val builderLogId = ActionLogger.actionIds[logId]
                    val builderLog = ActionLogger.logEntries.firstOrNull { it is StandardBuilderLog && it.entityId == builderLogId } as? StandardBuilderLog
                    builderLog?.data = builderData.toMap()
                    val setResultLog = SetResultAction(resultKey, ValueConverters.toValueMap(parameters))
                    val entry = ActionLogger.actionsByFlow[flowId]?.get(logId)
                    if (entry != null) {
                        entry.methodActionDetails = setResultLog
                        ActionLogger.methodLogs[flowId]?.methodActionLogs?.let { methodActions ->
                            methodActions.insertSorted(entry) { it.sortOrder }
                        }
                        ActionLogger.actionsByFlow[flowId]?.remove(logId)
                    }
                }
                // setResult runs whether logging ran or not, and only after the log was written.
                actionContext.logicHandler.setResult(setResultAction.resultKey, parameters.toMap())
            }
            action.subscribeAction != null -> {
                val subscribeAction = action.subscribeAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "subscribeAction", action.name)
                } else null
                // The callback is given this executor and the step's log id; subscribing itself
                // returns no value.
                actionContext.logicHandler.subscribe(
                    subscribeAction.subscriberKey, SubscriptionCallback(subscribeAction, actionContext, this, logId)
                )
            }
            action.returnAction != null -> {
                val returnAction = action.returnAction!!
                // The binding captures the returned param's name and resolved value for the
                // builder log and the ReturnAction record.
                val secondOperand = ParamBinding(returnAction.name, null, null, null)
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "returnAction", action.name)
                } else null
                // The resolved value is this action's result, which runActionWithParams passes
                // back up unless a nextAction follows.
                result = actionContext.resolveParamValue(returnAction, params, secondOperand)
                if (actionContext.listener != null) synchronized(ActionLogger) {
                    // The builder data is keyed by the param name, or STATIC when the binding has
                    // none, with the value's string form.
                    val builderData = mutableMapOf((secondOperand.paramName ?: "STATIC") to secondOperand.value?.let { it.typedValueAsString() })
                    val builderLogId = ActionLogger.actionIds[logId]
                    val builderLog = ActionLogger.logEntries.firstOrNull { it is StandardBuilderLog && it.entityId == builderLogId } as? StandardBuilderLog
                    builderLog?.data = builderData.toMap()
                    val returnLog = ReturnAction(ValueConverters.toOutput(secondOperand))
                    val entry = ActionLogger.actionsByFlow[flowId]?.get(logId)
                    if (entry != null) {
                        entry.methodActionDetails = returnLog
                        if (parentId != null) {
                            val siblings = ActionLogger.listenersByFlow[parentId]
                            if (siblings != null) {
                                if (siblings.none { sibling -> sibling.id == logId }) {
                                    siblings.insertSorted(entry) { it.sortOrder }
                                }
                            } else {
                                ActionLogger.listenersByFlow[parentId] = mutableListOf(entry)
                            }
                        } else {
                            ActionLogger.methodLogs[flowId]?.methodActionLogs?.let { methodActions ->
                                methodActions.insertSorted(entry) { it.sortOrder }
                            }
                            ActionLogger.actionsByFlow[flowId]?.remove(logId)
                        }
                    }
                }
            }
            // Cases run in order and the first whose condition is true wins: its key is run and
            // returned at once, skipping later cases. Cases without a condition are skipped. If
            // none matches, the default key runs, and a null default returns null. Example: cases
            // A false, B true, C true run only B.
            action.switchAction != null -> {
                val switchAction = action.switchAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "switchAction", action.name)
                } else null
                val log = HashMap<String, ExpressionResult>()
                switchAction.cases.forEach {
                    it.condition?.let { expression ->
                        val argument = mutableListOf<ParamBinding>()
                        val secondOperand = mutableListOf<ParamBinding>()
                        val firstOperand = mutableListOf<ParamBinding>()
                        val data = ExpressionResult(firstOperand, secondOperand, argument)
                        // Each evaluated case's ExpressionResult is stored under its action key,
                        // so recordSwitch sees every case up to and including the match.
                        log[it.actionKey] = data
                        // each case gets its own log id under the switch's log id
                        val id = if (actionContext.listener != null) synchronized(ActionLogger) {
                            val caseName = it.actionKey
                            if (logId != null) {
                                // Masking with Long.MAX_VALUE clears the sign bit, so case ids are
                                // never negative; the id is filed under the switch's log id and
                                // the case key in keyIdMap.
                                val caseId = SecureRandom().nextLong() and Long.MAX_VALUE
                                ActionLogger.keyIdMap.getOrPut(logId) { mutableMapOf() }[caseName] = caseId
                                caseId
                            } else null
                        } else null
                        // The case id is passed as metadata, so the condition's child actions log
                        // under that case.
                        if (evaluateExpression(expression, params, data, id)) {
                            actionContext.listener?.recordSwitch(flowId, logId, it.actionKey, switchAction.defaultCaseActionKey ?: "", log)
                            return runAction(it.actionKey)
                        }
                    }
                }
                // An empty matched key marks that no case matched and the default was taken.
                actionContext.listener?.recordSwitch(flowId, logId, "", switchAction.defaultCaseActionKey ?: "", log)
                return runAction(switchAction.defaultCaseActionKey)
            }
            action.parallelAction != null -> {
                val parallelAction = action.parallelAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "parallelAction", action.name)
                } else null
                // runBlocking on the calling thread waits for every branch, and the branches share
                // that one thread so they never write the parameter map at once. Each branch handles
                // its own exception, so one failure does not cancel the others. Each branch is
                // keyed by its name. Passing logId as parentId files the branches' logs under this
                // action.
                runBlocking {
                    // Every branch is launched inside this runBlocking scope with the shared
                    // params and logId as its parentId.
                    parallelAction.actions.forEach {
                        launch {
                            try {
                                executeAction(it, params, it.name, logId)
                            } catch (e: Exception) {
                                (context.errorHandler ?: ErrorHandler.default).handleError(e, context.logicHandler)
                            }
                        }
                    }
                }
                // Runs once runBlocking has returned and every branch has finished; the children
                // the branches filed under logId become this entry's actions.
                if (actionContext.listener != null) synchronized(ActionLogger) {
                    val parallelLog = ParallelAction(ArrayList())
                    val entry = ActionLogger.actionsByFlow[flowId]?.get(logId)
                    if (entry != null) {
                        ActionLogger.listenersByFlow[logId]?.let { childLogs ->
                            parallelLog.actions = childLogs
                            ActionLogger.listenersByFlow.remove(logId)
                        }
                        entry.methodActionDetails = parallelLog
                        ActionLogger.methodLogs[flowId]?.methodActionLogs?.let { methodActions ->
                            methodActions.insertSorted(entry) { it.sortOrder }
                        }
                        ActionLogger.actionsByFlow[flowId]?.remove(logId)
                    }
                }
            }
            action.fireAndForgetAction != null -> {
                val fireAndForgetAction = action.fireAndForgetAction!!
                // Launched without waiting, with a null parentId and the action's own name as its
                // key. Its result is dropped, so this branch returns null. It runs on another
                // thread while the flow goes on, so it gets its own copy of the params.
                val ownParams = HashMap(params)
                // A new CoroutineScope on Dispatchers.Default is made for this one launch, and
                // exceptions are handled inside the coroutine.
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        executeAction(fireAndForgetAction, ownParams, fireAndForgetAction.name, null)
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
                // An unknown transaction name does nothing and returns null, after the step was
                // already recorded.
                val transaction = actionContext.dbTransactions[databaseAction.transactionName]
                if (transaction != null) {
                    runBlocking {
                        try {
                            val resultRef = Ref.ObjectRef<Any?>()
                            // The runner executes the named transaction and passes its value back
                            // through resultRef; exceptions are handled like the other blocking
                            // kinds.
                            DatabaseActionRunner(transaction, actionContext, this@ActionExecutor, logId, databaseAction, params, resultRef).run()
                            result = resultRef.element as TypedValue?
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
                val fieldValueArguments = arrayListOf<ParamBinding>()
                // Arguments are resolved against the current params, with each resolved binding
                // appended to fieldValueArguments for the log.
                val argumentsToPass = actionContext.resolveArguments(invokeMethodCall.arguments, params, fieldValueArguments)
                // The called method runs through the engine, marked as a method-to-method call;
                // its return value becomes this action's result.
                result = actionContext.executeMethod(invokeMethodCall.methodId, argumentsToPass, TriggeredActionType.MethodToMethodCall)
                val logVariable = OutputSink("returnValue", null, null, null)
                // The value is also written into params through returnValue when that output is
                // set; logVariable records the write for the log.
                applyOutput(params, invokeMethodCall.returnValue, result, logVariable)
                if (actionContext.listener != null) synchronized(ActionLogger) {
                    val methodId = invokeMethodCall.methodId
                    val invokeLog = InvokeMethodAction(methodId, fieldValueArguments.map { ValueConverters.toOutput(it) }, ValueConverters.toAssignment(logVariable))
                    val entry = ActionLogger.actionsByFlow[flowId]?.get(logId)
                    if (entry != null) {
                        entry.methodActionDetails = invokeLog
                        if (parentId != null) {
                            val siblings = ActionLogger.listenersByFlow[parentId]
                            if (siblings != null) {
                                if (siblings.none { sibling -> sibling.id == logId }) {
                                    siblings.insertSorted(entry) { it.sortOrder }
                                }
                            } else {
                                ActionLogger.listenersByFlow[parentId] = mutableListOf(entry)
                            }
                        } else {
                            ActionLogger.methodLogs[flowId]?.methodActionLogs?.let { methodActions ->
                                methodActions.insertSorted(entry) { it.sortOrder }
                            }
                            ActionLogger.actionsByFlow[flowId]?.remove(logId)
                        }
                    }
                }
            }
            action.persistentStorageAction != null -> {
                val persistentStorageAction = action.persistentStorageAction!!
                val logId = if (flowId != null) {
                    actionContext.listener?.recordAction(flowId, actionKey, "persistentStorageAction", action.name)
                } else null
                // removeKey is resolved against an empty map instead of params; when it gives a
                // string the key is removed, and the storage step is recorded either way.
                persistentStorageAction.removeKey?.let { pair ->
                    val secondOperand = ParamBinding("removeKey", null, null, null)
                    val key = actionContext.resolveParamValue(pair, emptyMap(), secondOperand)?.stringValue
                    if (key != null) {
                        runBlocking {
                            actionContext.remove(key)
                        }
                    }
                    actionContext.listener?.recordStorage(flowId, logId, secondOperand)
                }
                // Both parts can run in one action: removal first, then clearing all storage, each
                // blocking until done and each recorded.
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

    /**
     * Runs one built-in method: it is named for the log, sent to one ParamUtils group by which
     * field is set, and its value is logged and written into the result map through
     * method.returnValue. result is the caller's params map. callerFlowId is the step's log id and
     * executionIndex its parent id; both go to ParamUtils.logExecution along with this executor's
     * flowId.
     */
    fun executeSystemMethod(method: ZPSystemMethod, result: HashMap<String, TypedValue?>, callerFlowId: Long?, executionIndex: Long?): TypedValue? {
        // setValueRef is handed to the utility group so it can write extra outputs into result.
        val setValueRef = ::setValue
        // Read once per call.
        val isDevModel = actionContext.appManager.componentState().isDevModel.value
        val platformContext = actionContext.appManager
        // requireContext supplies the Android Context used for file, network and configuration
        // access below.
        val context = platformContext.requireContext()
        val currentAppId = platformContext.componentState().app.appId
        // applyLocale delegates to setLocale, which sets the locale through the engine and returns
        // what the engine reports.
        val applyLocale = ::setLocale
        // Resolves a parameter of the system method against the current params
        val resolve = { param: ZPInputParam, binding: ParamBinding -> actionContext.resolveParamValue(param, result, binding) }
        val getLocale = { actionContext.getLocale() }
        val currentLocale: () -> Locale = { actionContext.currentLocale() }

        // Name of the system method, used when logging its execution
        var cachedMethodName: String? = when {
            // Fields are tested in order and the first set one names the method; methods missing
            // from this list, such as isNotEqual or sleep, get an empty name unless the list group
            // renames them.
            method.add != null -> "add"
            method.subtract != null -> "subtract"
            method.multiply != null -> "multiply"
            method.divide != null -> "divide"
            method.modulo != null -> "modulo"
            method.power != null -> "power"
            method.squareRoot != null -> "squareRoot"
            method.logarithm != null -> "logarithm"
            method.absoluteValue != null -> "absoluteValue"
            method.round != null -> "round"
            method.ceiling != null -> "ceiling"
            method.floor != null -> "floor"
            method.max != null -> "max"
            method.min != null -> "min"
            method.sine != null -> "sine"
            method.cosine != null -> "cosine"
            method.logBase10 != null -> "logBase10"
            method.concat != null -> "concat"
            method.trim != null -> "trim"
            method.trimLeft != null -> "trimLeft"
            method.trimRight != null -> "trimRight"
            method.reverseString != null -> "reverseString"
            method.replace != null -> "replace"
            method.substring != null -> "substring"
            method.split != null -> "split"
            method.padStart != null -> "padStart"
            method.padEnd != null -> "padEnd"
            method.contains != null -> "contains"
            method.startsWith != null -> "startsWith"
            method.endsWith != null -> "endsWith"
            method.length != null -> "length"
            method.base64Encode != null -> "base64Encode"
            method.decodeBase64 != null -> "decodeBase64"
            method.isPalindrome != null -> "isPalindrome"
            method.toLowercase != null -> "toLowercase"
            method.toUpperCase != null -> "toUpperCase"
            method.matchesRegEx != null -> "matchesRegEx"
            method.formatString != null -> "formatString"
            method.and != null -> "and"
            method.or != null -> "or"
            method.not != null -> "not"
            method.xor != null -> "xor"
            method.isTrue != null -> "isTrue"
            method.toggleBoolean != null -> "toggleBoolean"
            method.isEqual != null -> "isEqual"
            method.isGreater != null -> "isGreater"
            method.isLess != null -> "isLess"
            method.isGreaterOrEqual != null -> "isGreaterOrEqual"
            method.isLessOrEqual != null -> "isLessOrEqual"
            method.between != null -> "between"
            method.loop != null -> "loop"
            method.addToList != null -> "addToList"
            method.removeFromList != null -> "removeFromList"
            method.removeFromListByIndex != null -> "removeFromListByIndex"
            method.getFromList != null -> "getFromList"
            method.listSize != null -> "listSize"
            method.clearList != null -> "clearList"
            method.reverseList != null -> "reverseList"
            method.shuffleList != null -> "shuffleList"
            method.containsInList != null -> "containsInList"
            method.mergeLists != null -> "mergeLists"
            method.splitList != null -> "splitList"
            method.mapList != null -> "mapList"
            method.sortListAscending != null -> "sortListAscending"
            method.sortListDescending != null -> "sortListDescending"
            method.findInList != null -> "findInList"
            method.filterInList != null -> "filterInList"
            method.subList != null -> "subList"
            method.joinToString != null -> "joinToString"
            method.addToJsonObject != null -> "addToJsonObject"
            method.removeFromJsonObject != null -> "removeFromJsonObject"
            method.getFromJsonObject != null -> "getFromJsonObject"
            method.jsonObjectSize != null -> "jsonObjectSize"
            method.clearJsonObject != null -> "clearJsonObject"
            method.containsKey != null -> "containsKey"
            method.containsValue != null -> "containsValue"
            method.mergeJsonObjects != null -> "mergeJsonObjects"
            method.assignVariables != null -> "assignVariables"
            method.isNotNull != null -> "isNotNull"
            method.convertToString != null -> "convertToString"
            method.convertToInt != null -> "convertToInt"
            method.convertToFloat != null -> "convertToFloat"
            method.convertToBoolean != null -> "convertToBoolean"
            method.randomNumber != null -> "randomNumber"
            method.generateUUID != null -> "generateUUID"
            method.validateEmail != null -> "validateEmail"
            method.flattenList != null -> "flattenList"
            method.getNestedValue != null -> "getNestedValue"
            method.updateNestedValue != null -> "updateNestedValue"
            method.getCurrentTimestamp != null -> "getCurrentTimestamp"
            method.convertDateTimeIsoStringToMilliseconds != null -> "convertDateTimeIsoStringToMilliseconds"
            method.getKeysFromJsonObject != null -> "getKeysFromJsonObject"
            method.parseStringToJsonObject != null -> "parseStringToJsonObject"
            method.parseStringToJsonArray != null -> "parseStringToJsonArray"
            method.getFirstDateOfWeek != null -> "getFirstDateOfWeek"
            method.getLastDateOfWeek != null -> "getLastDateOfWeek"
            method.getFirstDateOfMonth != null -> "getFirstDateOfMonth"
            method.getLastDateOfMonth != null -> "getLastDateOfMonth"
            method.getMimeTypeFromFile != null -> "getMimeTypeFromFile"
            method.getMimeTypeFromExtension != null -> "getMimeTypeFromExtension"
            method.getDayOfWeek != null -> "getDayOfWeek"
            method.getFileSize != null -> "getFileSize"
            method.setLocale != null -> "setLocale"
            method.getLocale != null -> "getLocale"
            else -> ""
        }

        // Execution tracking variables
        val params = ArrayList<ParamBinding>()
        // result_ is set only through the list group's callback and is logged as an
        // ExpressionResult.
        var result_: Any? = null
        // error_ is set only through the utility group's callback and is logged as a list of
        // binding and sink pairs.
        var error_: Any? = null

        // Log execution callback
        val logMethodExecution: (Any?, TypedValue?) -> Unit = { extra, resultValue ->
            ParamUtils.logExecution(
                flowId, callerFlowId, executionIndex, cachedMethodName, params, method,
                error_ as List<Pair<ParamBinding, OutputSink>>?, result_ as ExpressionResult?, extra as String?, resultValue
            )
        }
        // Holds the group's value for the final log call and the write to returnValue.
        var value: TypedValue? = null

        // Groups are tested in order, so a method with fields from two groups runs only in the
        // first. Each group gets a resolver built on resolve that also receives params, the list
        // passed to every log call.
        when {
            method.add != null || method.subtract != null || method.multiply != null || method.divide != null
                    || method.modulo != null || method.power != null || method.squareRoot != null || method.logarithm != null
                    || method.absoluteValue != null || method.round != null || method.ceiling != null || method.floor != null || method.max != null
                    || method.min!= null || method.sine != null || method.cosine != null || method.logBase10 != null -> {

                // Covers arithmetic, rounding and trigonometric methods; only the resolver and the
                // log callback are passed.
                value = ParamUtils.executeMath(method, { param ->
                    ParamUtils.resolveParam(resolve, params, param)
                }, logMethodExecution)
            }

            method.concat != null || method.trim != null || method.trimLeft != null || method.trimRight != null
            || method.reverseString != null || method.replace != null || method.substring != null
            || method.split != null || method.padStart != null || method.padEnd != null || method.contains != null
            || method.startsWith != null || method.endsWith != null || method.length != null
            || method.base64Encode != null || method.decodeBase64 != null || method.isPalindrome != null || method.toLowercase != null ||
                    method.toUpperCase != null || method.findRegExMatches != null ||
                    method.matchesRegEx != null || method.formatString != null || method.interpolateString != null -> {
                // The current locale is read when the call is made and passed to the string group.
                value = ParamUtils.executeString(
                    method,
                    { param ->
                        ParamUtils.resolveParam(resolve, params, param)
                    },
                    logMethodExecution,
                    currentLocale()
                )
            }

            method.and != null || method.or != null || method.not != null || method.xor != null || method.isTrue != null || method.toggleBoolean != null
                    || method.isEqual != null || method.isNotEqual!= null || method.isGreater != null || method.isLess != null
                    || method.isGreaterOrEqual != null || method.isLessOrEqual != null || method.between != null  -> {
                // The boolean group also covers comparisons such as isEqual, isGreater and
                // between.
                value = ParamUtils.executeBoolean(method, { param ->
                    ParamUtils.resolveParam(resolve, params, param)
                }, logMethodExecution)
            }

            method.loop != null || method.addToList != null || method.addAllToList != null || method.removeFromList != null || method.removeFromListByIndex != null ||
                    method.getFromList != null || method.listSize != null || method.clearList != null || method.reverseList != null ||
                    method.shuffleList != null || method.containsInList != null || method.mergeLists != null || method.splitList != null ||
                    method.mapList != null || method.sortListAscending != null || method.sortListDescending != null ||
                    method.findInList != null || method.filterInList != null || method.subList != null || method.joinToString != null ||
                    method.isEmpty != null || method.isNotEmpty != null || method.notContainsInList != null ||
                    method.flattenList != null || method.getNestedValue != null || method.updateNestedValue != null || method.getFirstIndex != null || method.getLastIndex != null -> {
                // Only the list group receives this executor, the raw result map, callerFlowId and
                // two callbacks: one stores an ExpressionResult in result_, the other replaces
                // cachedMethodName.
                value = ParamUtils.executeList(
                    method,
                    this,
                    {
                        returnValue ->
                        result_ = returnValue
                    },
                    {
                        methodName ->
                        cachedMethodName = methodName
                    },
                    params,
                    result,
                    { param ->
                        ParamUtils.resolveParam(resolve, params, param)
                    },
                    logMethodExecution,
                    callerFlowId
                )
            }

            method.addToJsonObject != null || method.removeFromJsonObject != null || method.getFromJsonObject != null ||
                    method.jsonObjectSize != null || method.clearJsonObject != null || method.containsKey != null ||
                    method.containsValue != null || method.mergeJsonObjects != null || method.getKeysFromJsonObject != null || method.getValuesFromJsonObject != null-> {

                // JSON object methods use the same resolver and log callback as the math group.
                value = ParamUtils.executeJson(method, { param ->
                    ParamUtils.resolveParam(resolve, params, param)
                }, logMethodExecution)
            }

            method.assignVariables != null || method.isNotNull != null || method.isNull != null || method.convertToString != null ||
                    method.convertToInt != null || method.convertToFloat != null || method.convertToBoolean != null ||
                    method.convertToDouble != null || method.convertToLong != null || method.parseStringToJsonObject != null || method.parseStringToJsonArray != null
                    || method.randomNumber != null || method.sleep != null || method.generateUUID != null || method.validateEmail != null ||
                    method.toThemeColor != null || method.themeColorToHexString != null || method.printDebugMessage != null || method.isDarkTheme!= null -> {
                // Only this executor gets the dark-theme flag (isDarkTheme: the app's theme mode, System following
                // the system's night mode) and a way to write outputs into result directly. Those writes happen
                // before the returnValue write at the end.
                val themeMode = (platformContext.componentState().themeResources as ThemeResources).themeMode.value as ZPThemeMode
                // UI_MODE_NIGHT_MASK isolates the night bits of uiMode; they equal
                // UI_MODE_NIGHT_YES only when the system is in night mode.
                val isSystemDark = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                // The dark flag is computed with runBlocking before the call, for every method in
                // this group.
                value = ParamUtils.executeUtility(
                    method,
                    runBlocking { ThemeModeDarkLambda()(themeMode, isSystemDark) },
                    { param ->
                        ParamUtils.resolveParam(resolve, params, param)
                    },
                    { output ->
                        error_ = output
                    },
                    logMethodExecution,
                    {
                        // Extra outputs go straight into result through setValue, with the sink
                        // supplied by the group.
                        output, outputValue, sink ->
                        setValueRef(
                            result, output, outputValue, sink
                        )
                    },
                )
            }

            method.getCurrentTimestamp != null || method.convertDateTimeIsoStringToMilliseconds != null || method.getDate != null || method.getMonth != null ||
                    method.getYear != null || method.addDays != null || method.formatDate != null || method.getFirstDateOfWeek != null ||
                    method.getLastDateOfWeek != null || method.getFirstDateOfMonth != null || method.getLastDateOfMonth != null ||
                    method.getDayOfWeek != null -> {
                // Date methods receive the current locale, read at the time of the call.
                value = ParamUtils.executeDate(
                    method,
                    { param ->
                        ParamUtils.resolveParam(resolve, params, param)
                    },
                    logMethodExecution,
                    currentLocale()
                )
            }

            method.readFile != null || method.writeToFile != null || method.checkFileExists != null || method.deleteFile != null ||
                    method.clearFileStorage != null || method.getFileName != null || method.getFilePath != null ||
                    method.getFileData != null || method.readDocumentAsText != null ||
                    method.getMimeTypeFromFile != null || method.getMimeTypeFromExtension != null || method.getFileSize != null -> {
                // File methods get the Android context and the current app id besides the
                // resolver.
                value = ParamUtils.executeFile(
                    method,
                    context,
                    currentAppId,
                    { param ->
                        ParamUtils.resolveParam(resolve, params, param)
                    },
                    logMethodExecution
                )
            }

            // Connected means an active network whose capabilities include Wi-Fi, cellular or
            // Ethernet transport; a missing ConnectivityManager, no active network, no
            // capabilities or only other transports give false.
            method.isConnectedToNetwork != null -> {
                if (method.isConnectedToNetwork != null) {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val isConnected = cm?.let {
                        val activeNetwork: Network? = it.activeNetwork
                        if (activeNetwork != null) {
                            val capabilities = it.getNetworkCapabilities(activeNetwork)
                            capabilities != null && (
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                    )
                        } else false
                    } == true
                    value = TypedValue(boolValue = isConnected)
                    logMethodExecution(null, value)
                } else {
                    value = null
                }
            }

            // setLocale wins when both are set: it applies the resolved string through the engine
            // and returns the applied locale, or an empty string when none is reported; getLocale
            // returns the engine's value unchanged.
            method.setLocale != null || method.getLocale != null -> {
                val setLocaleMethod = method.setLocale
                val localeValue = when {
                    setLocaleMethod != null -> {
                        val res = ParamUtils.resolveParam(resolve, params, setLocaleMethod.locale)
                        val appliedLocale = applyLocale(res?.stringValue)
                        TypedValue(stringValue = appliedLocale ?: "")
                    }
                    method.getLocale != null -> getLocale()
                    else -> null
                }
                value = localeValue
            }

            else -> throw IllegalArgumentException("Unsupported system method: $method")
        }
        // Each handled method ends here: the value is logged and written into result through
        // returnValue, and setValue writes nothing when returnValue is null.
        logMethodExecution(null, value)
        setValue(result, method.returnValue, value, null)
        return value
    }

    /**
     * Runs one ZPUIAction against actionContext. params are the executor's own parameters, while
     * each dispatch call supplies its own receivedParamMap for resolving values.
     *
     * Action kinds are checked in a fixed order and most branches return after handling theirs.
     * The order therefore decides which kind runs when a ZPUIAction sets more than one.
     * clearImageCache is checked last.
     */
    fun dispatchUiAction(
        uiAction: ZPUIAction,
        receivedParamMap: HashMap<String, TypedValue?>,
        text: String,
        contentUiId: String
    ) {
        var optionIndex: Long? = null
        // recordAction returns the key of this action's pending log entry under
        // ActionLogger.actionsByFlow[flowId]. Each branch below fills that entry's data, notifies
        // the flow's observers and removes it, so an entry is reported at most once. With no
        // flowId, optionIndex stays null.
        flowId?.let { fid ->
            optionIndex = (actionContext.listener as ActionLogger?)?.recordAction(
                flowId = fid,
                actionKey = text,
                actionType = "uiAction",
                actionName = contentUiId
            )
        }

        // showDrawer true triggers the openDrawer action with an empty key and no params; false
        // closes the drawer. The log entry is filled before the UI call.
        uiAction.toggleDrawer?.let { toggleDrawer ->
            if (actionContext.listener != null) synchronized(ActionLogger) {
                val drawerState = ToggleDrawerAction(toggleDrawer.showDrawer)
                // store the result on the pending log entry, notify the flow's observers and drop the entry
                val entry = ActionLogger.actionsByFlow[flowId]?.get(optionIndex)
                if (entry != null) {
                    entry.methodActionDetails = drawerState
                    ActionLogger.methodLogs[flowId]?.methodActionLogs?.let { observers ->
                        observers.insertSorted(entry) { it.sortOrder }
                    }
                    ActionLogger.actionsByFlow[flowId]?.remove(optionIndex)
                }
            }
            if (toggleDrawer.showDrawer) actionContext.logicHandler.triggerAction(
                "openDrawer",
                "",
                null
            ) else actionContext.logicHandler.closeDrawer("")
            return
        }

        // The sheet key is resolved as a string for the log, with an empty string when missing or
        // unresolved.
        uiAction.bottomSheetAction?.let { bottomSheetAction ->
            val key = bottomSheetAction.bottomSheetKey?.let {
                actionContext.resolveParamValue(it, receivedParamMap, null)?.stringValue
            } ?: ""

            if (actionContext.listener != null) synchronized(ActionLogger) {
                // An open action is logged with the show state, and toggle or close with the hide
                // state.
                val sheetState = ToggleBottomSheet(if (bottomSheetAction.open_ != null) ToggleUI.SheetState.show else ToggleUI.SheetState.hide, key)
                val entry = ActionLogger.actionsByFlow[flowId]?.get(optionIndex)
                if (entry != null) {
                    entry.methodActionDetails = sheetState
                    ActionLogger.methodLogs[flowId]?.methodActionLogs?.let { observers ->
                        observers.insertSorted(entry) { it.sortOrder }
                    }
                    ActionLogger.actionsByFlow[flowId]?.remove(optionIndex)
                }
            }

            // Open maps its type and position to the platform enums, falling back to Auto and
            // Partial; toggle and close map to fixed TypeSingletons values. Example: open with
            // type full and position partial gives OpenBottomSheet(Full, Partial).
            val action =
                when {
                    bottomSheetAction.open_ != null -> {
                        val sheetType =
                            when (bottomSheetAction.open_?.type) {
                                ZPBottomSheetUIAction.ZPBottomSheetType.auto -> BottomSheetType.Auto
                                ZPBottomSheetUIAction.ZPBottomSheetType.full -> BottomSheetType.Full
                                ZPBottomSheetUIAction.ZPBottomSheetType.partialExpand -> BottomSheetType.PartialExpand
                                ZPBottomSheetUIAction.ZPBottomSheetType.autoExpand -> BottomSheetType.AutoExpand
                                else -> BottomSheetType.Auto
                            }
                        val position =
                            when (bottomSheetAction.open_?.position) {
                                ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition.partial -> BottomSheetPosition.Partial
                                ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition.full -> BottomSheetPosition.Full
                                else -> BottomSheetPosition.Partial
                            }
                        OpenBottomSheet(sheetType, position)
                    }

                    bottomSheetAction.toggle != null -> TypeSingletons.SECOND
                    bottomSheetAction.close != null -> TypeSingletons.FIRST
                    // unknown bottom sheet action: fall through to the next action kind
                    else -> null
                }

            action?.let {
                val sheetKey = bottomSheetAction.bottomSheetKey
                // handleBottomSheet receives the bottomSheetKey param itself, not the string
                // resolved above.
                actionContext.logicHandler.handleBottomSheet(it, sheetKey)
                return
            }
        }

        // The dialog key may be null when absent or not a string. Only the show state opens the
        // dialog; any other state closes it. Logging here also needs a flowId.
        uiAction.toggleAlertDialog?.let { alertDialog ->
            val dialogKey = alertDialog.uiKey?.let {
                actionContext.resolveParamValue(it, receivedParamMap, null)
            }?.stringValue

            if (flowId != null && actionContext.listener != null) synchronized(ActionLogger) {
                val dialogState = ToggleAlertDialog(alertDialog.state, dialogKey)
                val entry = ActionLogger.actionsByFlow[flowId]?.get(optionIndex)
                if (entry != null) {
                    entry.methodActionDetails = dialogState
                    ActionLogger.methodLogs[flowId]?.methodActionLogs?.let { observers ->
                        observers.insertSorted(entry) { it.sortOrder }
                    }
                    ActionLogger.actionsByFlow[flowId]?.remove(optionIndex)
                }
            }
            if (alertDialog.state == ToggleUI.SheetState.show) {
                actionContext.logicHandler.toggleAlertDialog(dialogKey, true)
            } else {
                actionContext.logicHandler.toggleAlertDialog(dialogKey, false)
            }
            return
        }

        // Without themeId nothing is applied, yet the branch still returns. An id resolving to a
        // string builds a theme from its override colors; any other value applies
        // ZPlatformTheme.default.
        uiAction.setTheme?.let { setTheme ->
            val themeColors = hashMapOf<String, ZPThemeColor>()
            setTheme.themeId?.let { themeIdParam ->
                val id = actionContext.resolveParamValue(themeIdParam, receivedParamMap, null)
                val theme = id?.stringValue?.let { themeString ->
                    val overrideColors = setTheme.colorsToOverride.mapNotNull { resourceFromAction ->
                        val param = resourceFromAction.param_
                        // Resource-scoped params read a color by name from the current theme
                        // resources; others resolve to their colorValue. Colors that come out null
                        // are dropped.
                        val color =
                            if (param == null) {
                                null
                            } else if (param.scope == ZPScope.Resource) {
                                (actionContext.appManager.componentState().themeResources as ThemeResources)
                                    .colors.value[param.name] as ZPThemeColor?
                            } else
                                actionContext.resolveParamValue(param, receivedParamMap, null)?.colorValue
                        color?.let { resourceFromAction.argumentName to it }
                    }.toMap(LinkedHashMap())
                    themeColors.putAll(overrideColors)
                    ZPlatformTheme(themeString, ZPlatformThemeData(overrideColors))
                } ?: ZPlatformTheme.default

                // runBlocking waits until the theme is applied before the branch returns.
                runBlocking {
                    actionContext.logicHandler.setTheme(theme)
                }
            }
            return
        }

        // The mode is logged before it is applied, and the call blocks until setThemeMode returns.
        uiAction.setThemeMode?.let { setThemeMode ->
            if (actionContext.listener != null) synchronized(ActionLogger) {
                val themeModeState = SetThemeModeAction(setThemeMode)
                val entry = ActionLogger.actionsByFlow[flowId]?.get(optionIndex)
                if (entry != null) {
                    entry.methodActionDetails = themeModeState
                    ActionLogger.methodLogs[flowId]?.methodActionLogs?.let { observers ->
                        observers.insertSorted(entry) { it.sortOrder }
                    }
                    ActionLogger.actionsByFlow[flowId]?.remove(optionIndex)
                }
            }
            runBlocking {
                actionContext.logicHandler.setThemeMode(setThemeMode)
            }
            return
        }

        // Writes the current theme id and each requested color into receivedParamMap; a color
        // missing from the theme is written as a TypedValue with a null colorValue.
        uiAction.getTheme?.let { getTheme ->
            val themeColors = hashMapOf<String, ZPThemeColor>()
            val themeRes = actionContext.appManager.componentState().themeResources as ThemeResources
            val currentThemeId = TypedValue(themeRes.themeId.value as String?)
            applyOutput(receivedParamMap, getTheme.currentThemeId, currentThemeId, null)

            getTheme.colorsFromCurrentTheme.forEach {
                val themeRes1 = themeRes.colors.value[it.argumentName] as ZPThemeColor?
                themeRes1?.let { color -> themeColors[it.argumentName] = color }

                val typedVal = TypedValue(colorValue = themeRes1)
                applyOutput(receivedParamMap, it.value_, typedVal, null)
            }
            return
        }

        // The current mode's enum name is written as a string to the getThemeMode output, and the
        // sink records the write for the log.
        uiAction.getThemeMode?.let { getThemeMode ->
            val themeMode =
                (actionContext.appManager.componentState().themeResources as ThemeResources).themeMode.value as ZPThemeMode
            val themeModeValue = TypedValue(themeMode.name)

            val opti: OutputSink =
                OutputSink("themeMode", themeModeValue, getThemeMode.name, getThemeMode.scope)

            if (actionContext.listener != null) synchronized(ActionLogger) {
                val themeModeResult = GetThemeMode(ValueConverters.toAssignment(opti))
                val entry = ActionLogger.actionsByFlow[flowId]?.get(optionIndex)
                if (entry != null) {
                    entry.methodActionDetails = themeModeResult
                    ActionLogger.methodLogs[flowId]?.methodActionLogs?.let { observers ->
                        observers.insertSorted(entry) { it.sortOrder }
                    }
                    ActionLogger.actionsByFlow[flowId]?.remove(optionIndex)
                }
            }
            applyOutput(receivedParamMap, getThemeMode, themeModeValue, opti)
            return
        }

        // Writes the current font id and, for each requested style, its font name into
        // receivedParamMap; a missing style writes a TypedValue with a null name. The names found
        // are also kept for the log.
        uiAction.getFont?.let { getFont ->
            val options = OutputSink("getFont", null, null, null)
            val fontsFromCurrentFontStyle = hashMapOf<String, String>()
            val fontRes = actionContext.appManager.componentState().fontResources as FontResources
            val currentFont = TypedValue(fontRes.fontId.value as String?)
            applyOutput(receivedParamMap, getFont.currentFontId, currentFont, options)
            getFont.fontsFromCurrentFontStyle.forEach { font ->
                val storedStyle = fontRes.fonts[font.argumentName] as FontStyle?
                storedStyle?.let { fontStyle ->
                    fontsFromCurrentFontStyle[font.argumentName] = fontStyle.fontName
                }
                val typedValue = TypedValue(storedStyle?.fontName)
                applyOutput(receivedParamMap, font.value_, typedValue, null)
            }
            if (actionContext.listener != null) synchronized(ActionLogger) {
                val fontResult = GetFont(ValueConverters.toAssignment(options), fontsFromCurrentFontStyle)
                val entry = ActionLogger.actionsByFlow[flowId]?.get(optionIndex)
                if (entry != null) {
                    entry.methodActionDetails = fontResult
                    ActionLogger.methodLogs[flowId]?.methodActionLogs?.let { observers ->
                        observers.insertSorted(entry) { it.sortOrder }
                    }
                    ActionLogger.actionsByFlow[flowId]?.remove(optionIndex)
                }
                return
            }
        }

        // A font id resolving to a string builds a font from the resolved overrides, dropping any
        // that don't resolve to strings; any other value applies ZPlatformFont.default. Without
        // fontId nothing is applied.
        uiAction.setFont?.let { setFont ->
            val options = ParamBinding("setFont", null, null, null)
            val fontsToOverride = hashMapOf<String, String>()
            setFont.fontId?.let { fontIdParam ->
                val typedVal: TypedValue? = actionContext.resolveParamValue(fontIdParam, receivedParamMap, options)
                val fontVal = typedVal?.stringValue?.let { fontId ->
                    val resMap = setFont.fontsToOverride.mapNotNull { res ->
                        val typedVal = res.param_?.let {
                            actionContext.resolveParamValue(it, receivedParamMap, null)
                        }
                        typedVal?.stringValue?.let { res.argumentName to it }
                    }.toMap(LinkedHashMap())
                    fontsToOverride.putAll(resMap)
                    ZPlatformFont(fontId, resMap)
                } ?: ZPlatformFont.default

                runBlocking {
                    actionContext.logicHandler.setFont(fontVal)
                }
            }
            if (actionContext.listener != null) synchronized(ActionLogger) {
                val fontResult = SetFont(ValueConverters.toOutput(options), fontsToOverride)
                val entry = ActionLogger.actionsByFlow[flowId]?.get(optionIndex)
                if (entry != null) {
                    entry.methodActionDetails = fontResult
                    ActionLogger.methodLogs[flowId]?.methodActionLogs?.let { observers ->
                        observers.insertSorted(entry) { it.sortOrder }
                    }
                    ActionLogger.actionsByFlow[flowId]?.remove(optionIndex)
                }
                return
            }
        }

        // Returns without effect when uiState is missing or does not resolve to a string.
        // showUIState defaults to true, so a missing or non-boolean value adds the state instead
        // of removing it.
        uiAction.setUIState?.let { uiState ->
            val uiStateParam = uiState.uiState ?: return
            val stateParam = actionContext.resolveParamValue(uiStateParam, receivedParamMap, null)?.stringValue ?: return
            val shouldAdd =
                uiState.showUIState?.let {
                    actionContext.resolveParamValue(it, receivedParamMap, null)?.boolValue
                } ?: true
            // Each entry keeps only the method id and its unresolved arguments; the state's own
            // arguments are also passed unresolved.
            val uiMap = uiState.methods.map { (key, method) ->
                key to UiStateMethod(method.methodId, method.arguments)
            }.toMap()
            val argumentMap = uiState.arguments

            actionContext.logicHandler.renderUIState(
                shouldAdd,
                stateParam,
                uiMap,
                argumentMap
            )
            if (actionContext.listener != null) synchronized(ActionLogger) {
                val uiStateResult = SetUIState(stateParam, shouldAdd)
                val entry = ActionLogger.actionsByFlow[flowId]?.get(optionIndex)
                if (entry != null) {
                    entry.methodActionDetails = uiStateResult
                    ActionLogger.methodLogs[flowId]?.methodActionLogs?.let { observers ->
                        observers.insertSorted(entry) { it.sortOrder }
                    }
                    ActionLogger.actionsByFlow[flowId]?.remove(optionIndex)
                }
                return
            }
        }

        // toUiAction returns null when no view action could be built, and the branch returns
        // either way.
        uiAction.viewAction?.let { viewAction ->
            val bindingData: Binding? = toUiAction(viewAction, receivedParamMap)
            bindingData?.let { binding -> actionContext.logicHandler.performViewAction(binding) }
            return
        }

        uiAction.showSnackBar?.let { snackBar ->
            CoroutineScope(Dispatchers.IO).launch {
                actionContext.logicHandler.showSnackBar(snackBar)
            }
            return
        }

        uiAction.dismissSnackBar?.let { snackBar ->
            val position = snackBar.position
            actionContext.logicHandler.dismissSnackBar(position)
            return
        }

        // Text defaults to empty when missing or when the value has no string form.
        uiAction.showToast?.let { toast ->
            var toastText = ""
            toast.text?.let { textParam ->
                val param = actionContext.resolveParamValue(textParam, receivedParamMap, null)
                param?.let { it.typedValueAsString() }?.let {
                    toastText = it
                }
            }
            val duration = toast.duration
            actionContext.logicHandler.showToast(toastText, duration)
            return
        }

        // File picker wins over media picker, which wins over camera picker; with none set nothing
        // is shown. Example: a request with both media and camera set opens the media picker.
        uiAction.showSystemPicker?.let { sysPicker ->
            val filePicker = sysPicker.filePicker
            val pickerRequest: SystemPickerRequest? = if (filePicker != null) {
                // mime types are resolved against the executor's own params
                val mimeTypes = filePicker.allowedMimeTypes?.let { allowed ->
                    actionContext.resolveParamValue(allowed, params, null)?.jsonArray?.values
                        ?.mapNotNull { it.stringValue } ?: emptyList()
                } ?: emptyList()
                // allowMultiple defaults to false when missing or not a boolean.
                val allowMultiple = filePicker.allowMultipleSelection?.let {
                    actionContext.resolveParamValue(it, receivedParamMap, null)?.boolValue
                } ?: false
                // The file request also carries both callback actions and the executor's params.
                FilePickerRequest(mimeTypes, allowMultiple, sysPicker.onSuccess, sysPicker.onFailure, params)
            } else {
                val mediaPicker = sysPicker.mediaPicker
                if (mediaPicker != null) {
                    val mediaType = mediaPicker.mediaType
                    // The selection limit defaults to 1 when missing or not an int.
                    val selectionLimit = mediaPicker.selectionLimit?.let {
                        actionContext.resolveParamValue(it, receivedParamMap, null)?.intValue
                    } ?: 1
                    MediaPickerRequest(mediaType, selectionLimit, sysPicker.onSuccess, sysPicker.onFailure)
                } else {
                    val cameraPicker = sysPicker.cameraPicker
                    if (cameraPicker != null) {
                        val mediaType = cameraPicker.mediaType
                        // An empty file name is treated as no file name.
                        val fileName = cameraPicker.fileName?.let {
                            actionContext.resolveParamValue(it, receivedParamMap, null)?.stringValue
                        }?.takeIf { it.isNotEmpty() }
                        CameraPickerRequest(mediaType, fileName, sysPicker.onSuccess, sysPicker.onFailure)
                    } else {
                        null
                    }
                }
            }
            pickerRequest?.let {
                actionContext.logicHandler.showSystemPicker(it)
            }
            return
        }

        uiAction.showPreview?.let { preview ->
            val localFileUrl = preview.localFileUrl?.let {
                actionContext.resolveParamValue(it, receivedParamMap, null)
            }
            // The preview gets the resolved TypedValue as a whole; nothing is shown when the url
            // is missing or does not resolve.
            val shadowSource = localFileUrl?.let { param -> PreviewRequest(param) }
            shadowSource?.let { actionContext.logicHandler.showPreview(it) }
            return
        }

        // Returns without effect when the url is missing or not a string; the colors are passed
        // unresolved.
        uiAction.launchInAppBrowser?.let { inAppBrowser ->
            val urlParam = inAppBrowser.url ?: return
            val url = actionContext.resolveParamValue(urlParam, receivedParamMap, null)?.stringValue ?: return
            actionContext.logicHandler.launchInAppBrowser(url, inAppBrowser.navigationBarBGColor, inAppBrowser.controlsTintColor)
            return
        }

        uiAction.setOrientation?.let { setOrientation ->
            actionContext.logicHandler.setOrientation(setOrientation.orientation)
            return
        }

        // Reached only when no earlier kind returned.
        if (uiAction.clearImageCache != null) {
            actionContext.logicHandler.clearImageCache()
        }
    }


    /**
     * Builds a Binding from the first sub-action whose key resolves. return@let null leaves just
     * that inner lambda, so when a key does not resolve the search continues with the next
     * sub-action; null means none could be built. Missing numbers fall back to defaults instead of
     * failing.
     */
    fun toUiAction(action: ZPViewAction, packedArgs: HashMap<String, TypedValue?>): Binding? {
        action.webViewUIAction?.let { webViewAction ->
            webViewAction.evaluateJs?.let { evalJs ->
                evalJs.webViewKey?.let { webViewKey ->
                    val resolvedKey = actionContext.resolveParamValue(webViewKey, packedArgs, null)?.stringValue ?: return@let null
                    val script = evalJs.script?.let { actionContext.resolveParamValue(it, packedArgs, null)?.stringValue } ?: ""
                    val args = evalJs.argument.associate { arg ->
                        arg.argumentName to arg.param_?.let { actionContext.resolveParamValue(it, packedArgs, null) }
                    }
                    return EvaluateJsAction(
                        arguments = args,
                        webviewKey = resolvedKey,
                        script = script
                    )
                }
            }
        }

        action.scrollViewUIAction?.let { scrollViewAction ->
            scrollViewAction.scrollTo?.let { scrollTo ->
                scrollTo.scrollViewKey?.let { scrollViewKey ->
                    val key = actionContext.resolveParamValue(scrollViewKey, packedArgs, null)?.stringValue ?: return@let null
                    // Missing offset and duration both default to 0f.
                    return ScrollToTarget(
                        scrollViewKey = key,
                        scrollOffset = scrollTo.scrollOffset?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f,
                        animationDuration = scrollTo.animationDuration?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f
                    )
                }
            }
            scrollViewAction.scrollBy?.let { scrollBy ->
                scrollBy.scrollViewKey?.let { scrollViewKey ->
                    val key = actionContext.resolveParamValue(scrollViewKey, packedArgs, null)?.stringValue ?: return@let null
                    return ScrollByTarget(
                        scrollViewKey = key,
                        scrollOffset = scrollBy.scrollOffset?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f,
                        animationDuration = scrollBy.animationDuration?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f
                    )
                }
            }
        }

        action.listViewUIAction?.let { listViewAction ->
            listViewAction.scrollToItem?.let { scrollToItem ->
                scrollToItem.listViewKey?.let { listViewKey ->
                    val key = actionContext.resolveParamValue(listViewKey, packedArgs, null)?.stringValue ?: return@let null
                    // A missing item index becomes -1, and isAnimated is true only when it
                    // resolves to true.
                    return ScrollTo(
                        listViewKey = key,
                        itemIndex = scrollToItem.itemIndex?.let { actionContext.resolveParamValue(it, packedArgs, null)?.intValue } ?: -1,
                        scrollOffset = scrollToItem.scrollOffset?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f,
                        isAnimated = scrollToItem.isAnimated?.let { actionContext.resolveParamValue(it, packedArgs, null)?.boolValue } == true
                    )
                }
            }
            listViewAction.scrollBy?.let { scrollBy ->
                scrollBy.listViewKey?.let { listViewKey ->
                    val key = actionContext.resolveParamValue(listViewKey, packedArgs, null)?.stringValue ?: return@let null
                    return ScrollBy(
                        listViewKey = key,
                        scrollOffset = scrollBy.scrollOffset?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f,
                        animationDuration = scrollBy.animationDuration?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f
                    )
                }
            }
            listViewAction.refreshView?.let { refreshView ->
                refreshView.listViewKey?.let { listViewKey ->
                    val key = actionContext.resolveParamValue(listViewKey, packedArgs, null)?.stringValue ?: return@let null
                    return Refresh(key)
                }
            }
            // Unlike the branches above, a missing list key returns null for the whole call. The
            // inner view action is built by calling this method again, and a null inner action
            // also returns null. Section index defaults to 0; item index stays null.
            listViewAction.listViewItemAction?.let { itemAction ->
                val parentViewKey = itemAction.listViewKey?.let { actionContext.resolveParamValue(it, packedArgs, null)?.stringValue } ?: return null
                return NestedViewAction(
                    listViewKey = parentViewKey,
                    sectionIndex = itemAction.sectionIndex?.let { actionContext.resolveParamValue(it, packedArgs, null)?.intValue } ?: 0,
                    itemIndex = itemAction.itemIndex?.let { actionContext.resolveParamValue(it, packedArgs, null)?.intValue },
                    viewAction = itemAction.viewAction?.let { toUiAction(it, packedArgs) } ?: return null
                )
            }
        }

        action.mapViewUIAction?.let { mapAction ->
            mapAction.zoomToBound?.let { zoom ->
                zoom.mapViewKey?.let { mapViewKey ->
                    val key = actionContext.resolveParamValue(mapViewKey, packedArgs, null)?.stringValue ?: return@let null
                    // Missing coordinateData or an unresolved value skips on to the next map
                    // action.
                    val coordinateData = zoom.coordinateData ?: return@let null
                    val coordinateValue = actionContext.resolveParamValue(coordinateData, packedArgs, null) ?: return@let null
                    // Each element is bound as "$data" while its latitude and longitude are resolved
                    val coordinates = buildList {
                        // A value that is not a JSON array gives an empty coordinate list; a
                        // latitude or longitude that doesn't resolve leaves that half of the pair
                        // null. The "$data" entry stays in packedArgs after the loop, holding the
                        // last element.
                        coordinateValue.jsonArray?.values
                            ?.forEach { temp ->
                                packedArgs.put("\$data", temp)
                                add(
                                    Pair(
                                        first = zoom.coordinate?.latitude?.let {
                                            actionContext.resolveParamValue(
                                                it,
                                                packedArgs,
                                                null
                                            )?.doubleValue
                                        },
                                        second = zoom.coordinate?.longitude?.let {
                                            actionContext.resolveParamValue(
                                                it,
                                                packedArgs,
                                                null
                                            )?.doubleValue
                                        }
                                    )
                                )
                            }
                    }
                    return ZoomToBound(
                        mapViewKey = key,
                        coordinates = coordinates,
                        padding = zoom.padding?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f,
                        animationDuration = zoom.animationDuration?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f
                    )
                }
            }
            mapAction.onMarkerInfoWindow?.let { marker ->
                marker.mapViewKey?.let { mapViewKey ->
                    val key = actionContext.resolveParamValue(mapViewKey, packedArgs, null)?.stringValue ?: return@let null
                    // show is true only when it resolves to true; the marker index defaults to 0.
                    return OnInfoWindow(
                        show = marker.show?.let { actionContext.resolveParamValue(it, packedArgs, null)?.boolValue } == true,
                        mapViewKey = key,
                        position = marker.markerIndex?.let { actionContext.resolveParamValue(it, packedArgs, null)?.intValue } ?: 0
                    )
                }
            }
            mapAction.zoomToMyLocation?.let { zoomLocation ->
                zoomLocation.mapViewKey?.let { mapViewKey ->
                    val keys = actionContext.resolveParamValue(mapViewKey, packedArgs, null)?.stringValue ?: return@let null
                    // Duration and zoom level stay null when missing, unlike the 0f defaults
                    // elsewhere.
                    return ZoomToMyLocation(
                        mapViewKey = keys,
                        animationDuration = zoomLocation.animationDuration?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue },
                        zoomLevel = zoomLocation.zoomLevel?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue }
                    )
                }
            }
        }

        action.mediaPlayerUIAction?.let { mediaPlayAction ->
            mediaPlayAction.playOrPauseMedia?.let { playOrPause ->
                playOrPause.mediaPlayerKey?.let { mediaPlayerKey ->
                    val key = actionContext.resolveParamValue(mediaPlayerKey, packedArgs, null)?.stringValue ?: return@let null
                    return PlayOrPause(key, playOrPause.playMode)
                }
            }
            mediaPlayAction.stopMedia?.let { stopMedia ->
                stopMedia.mediaPlayerKey?.let { mediaPlayerKey ->
                    val key = actionContext.resolveParamValue(mediaPlayerKey, packedArgs, null)?.stringValue ?: return@let null
                    return StopMedia(key)
                }
            }
            mediaPlayAction.seekTo?.let { seekTo ->
                seekTo.mediaPlayerKey?.let { mediaPlayerKey ->
                    val key =
                        actionContext.resolveParamValue(mediaPlayerKey, packedArgs, null)?.stringValue ?: return@let null
                    // A missing position seeks to 0 ms.
                    val seekToTime = seekTo.positionInMilliseconds?.let {
                        actionContext.resolveParamValue(
                            it,
                            packedArgs,
                            null
                        )?.longValue
                    } ?: 0L
                    return SeekTo(
                        mediaPlayerViewKey = key,
                        positionInMillis = seekToTime
                    )
                }
            }
            mediaPlayAction.fastForwardOrRewind?.let { forward ->
                forward.mediaPlayerKey?.let { mediaPlayerKey ->
                    val keys = actionContext.resolveParamValue(mediaPlayerKey, packedArgs, null)?.stringValue ?: return@let null
                    return FastForwardOrRewind(
                        mediaPlayerViewKey = keys,
                        intervalInMillis = (forward.offsetInMilliseconds?.let {
                            actionContext.resolveParamValue(
                                it,
                                packedArgs,
                                null
                            )?.toLongValue()
                        }) ?: 0L
                    )
                }
            }
            mediaPlayAction.setPlaybackSpeed?.let { playbackSPeed ->
                playbackSPeed.mediaPlayerKey?.let { mediaPlayerKey ->
                    val key = actionContext.resolveParamValue(mediaPlayerKey, packedArgs, null)?.stringValue ?: return@let null
                    return PlaybackSpeed(
                        mediaPlayerViewKey = key,
                        speed = (playbackSPeed.speedRate?.let {
                            actionContext.resolveParamValue(
                                it,
                                packedArgs,
                                null
                            )?.floatValue
                        }) ?: 1f
                    )
                }
            }
        }

        // A focus key that does not resolve moves on to clearFocus.
        action.editViewUIAction?.let { editViewAction ->
            editViewAction.setFocusItemKey?.let { setFocusKey ->
                val key = actionContext.resolveParamValue(setFocusKey, packedArgs, null)?.stringValue ?: return@let null
                return SetFocusItemAction(key)
            }
            editViewAction.clearFocus?.let {
                // ClearFocusAction is a single object, returned as is.
                return ClearFocusAction
            }
        }
        // Reached when no sub-action applied or every key failed to resolve.
        return null
    }

    /**
     * Does nothing when output is null; otherwise the context writes result into args, using a new
     * sink named after the output when none is given so the write can still be recorded.
     */
    fun applyOutput(
        args: MutableMap<String, TypedValue?>?,
        output: ZPOutput?,
        result: TypedValue?,
        sink: OutputSink?
    ) {
        if (output != null) context.applyOutput(args, output, result, sink ?: OutputSink(output.name, null, null, null))
    }

    /**
     * Same write as applyOutput for a HashMap; executeSystemMethod uses it for returnValue and the
     * utility group's extra outputs.
     */
    fun setValue(map: HashMap<String, TypedValue?>, output: ZPOutput?, value: TypedValue?, sink: OutputSink?) {
        if (output != null) context.applyOutput(map, output, value, sink ?: OutputSink(output.name, null, null, null))
    }

    /**
     * Delegates to the engine and returns the locale string it reports.
     */
    fun setLocale(locale: String?): String? = actionContext.setLocale(locale)

    /**
     * params are merged into the shared map before running, and flowId is passed as the first
     * action's parentId, not as this executor's flow.
     */
    fun executeFunction(function: String, params: HashMap<String, TypedValue?>, flowId: Long?): TypedValue? =
        runActionWithParams(function, params, flowId)

    /**
     * Runs an OS action against map. Text-to-speech and the checkIsAndroid and checkIsIOS outputs
     * are handled independently of the rest, while clipboard copying excludes the location, share,
     * contact, file, settings and notification actions. Early returns inside the chain skip the
     * platform-check outputs.
     */
    fun handleAction(action: ZPOsAction, map: HashMap<String, TypedValue?>){
        // Only the first text-to-speech request that resolves is dispatched.
        action.textToSpeechAction?.let { textToSpeechAction ->
            textToSpeechAction.speak?.let { speak ->
                speak.textToSpeechId?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue?.let { textToSpeechId ->
                    val text = speak.text?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue ?: ""
                    // speak needs a string id; its text defaults to empty and its callbacks are
                    // passed unresolved. If the id does not resolve, the chain goes on to stop,
                    // pause, resume and configuration.
                    actionContext.logicHandler.dispatch(
                        Speak(textToSpeechId, text,
                            speak.onSpeak, speak.onPause, speak.onResume,
                            speak.onStop, speak.onComplete, speak.getCurrentState,
                            speak.onError))
                }
            } ?: textToSpeechAction.stop?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue?.let { textToSpeechId ->
                actionContext.logicHandler.dispatch(
                    StopSpeech(textToSpeechId))
            } ?: textToSpeechAction.pause?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue?.let { textToSpeechId ->
                actionContext.logicHandler.dispatch(
                    PauseSpeech(textToSpeechId))
            } ?: textToSpeechAction.resume?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue?.let { textToSpeechId ->
                actionContext.logicHandler.dispatch(
                    ResumeSpeech(textToSpeechId))
            } ?: textToSpeechAction.configuration?.let { configuration ->
                val textToSpeechId = configuration.textToSpeechId?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue ?: ""
                // Pitch and speed default to 1f, and a missing id becomes an empty string.
                val pitch = configuration.pitch?.let { actionContext.resolveParamValue(it, map, null) }?.floatValue ?: 1f
                val speedRate = configuration.speedRate?.let { actionContext.resolveParamValue(it, map, null) }?.floatValue ?: 1f
                actionContext.logicHandler.dispatch(
                    SetSpeechConfiguration(textToSpeechId, pitch, speedRate))
            }
        }
        val copyToClipboard = action.copyToClipboard
        if (copyToClipboard != null) {
            // Missing content returns from handleAction, so the checkIsAndroid and checkIsIOS
            // outputs are not written.
            val content = copyToClipboard.content ?: return
            val value = actionContext.resolveParamValue(content, map, null)
            val clipboard = actionContext.appManager.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip has an empty label and the value's string form as its text.
            val clip = ClipData.newPlainText("", value?.let { it.typedValueAsString() })
            clipboard.setPrimaryClip(clip)
        } else {
            // The first of the following actions that is present and handled wins.
            action.getCurrentLocation?.let { getCurrentLocation ->
                val location: Location? = runBlocking(EmptyCoroutineContext) {
                    // runBlocking waits for the location lookup; both outputs are written as null
                    // when it gives no location.
                    LocationManagerHelper.getCurrentLocation(ZPSystem(actionContext.appManager.requireContext()))
                }
                getCurrentLocation.latitude?.let {
                    applyOutput(map, it, if (location != null) TypedValue(null, null, null, null, location.latitude) else null, null)
                }
                getCurrentLocation.longitude?.let {
                    applyOutput(map, it, if (location != null) TypedValue(null, null, null, null, location.longitude) else null, null)
                }
            } ?: action.openShareSheet?.let { openShareSheet ->
                val log: ShareAction? =
                    openShareSheet.text?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue?.let { ShareText(it) }
                        ?: openShareSheet.url?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue?.let { OpenUrl(it) }
                        ?: openShareSheet.data_?.let { data ->
                            val files = data.file_?.let { actionContext.resolveParamValue(it, map, null)?.jsonArray?.values?.mapNotNull { t -> t.fileValue?.let { f -> ParamUtils.joinFilePath(f.fileName, f.filePath) } } } ?: listOf()
                            val mimeType = data.mimeType?.let { actionContext.resolveParamValue(it, map, null) }?.stringValue ?: "*/*"
                            ShareFiles(mimeType, files)
                        }
                // Nothing is dispatched when no share form resolves.
                log?.let { actionContext.logicHandler.dispatch(it) }
            } ?: action.openCaller?.let { openCaller ->
                actionContext.logicHandler.dispatch(
                    OpenCallerAction(
                        openCaller.phoneNumber?.let { actionContext.resolveParamValue(it, map, null)?.stringValue } ?: return))
            } ?: action.openMessager?.let { openMessager ->
                actionContext.logicHandler.dispatch(
                    OpenMessenger(openMessager.phoneNumber?.let { actionContext.resolveParamValue(it, map, null)?.stringValue } ?: return, openMessager.content?.let { actionContext.resolveParamValue(it, map, null)?.stringValue }
                ))
            } ?: action.openMailer?.let { openMailer ->
                actionContext.logicHandler.dispatch(
                    OpenMailer(
                        openMailer.toMailId?.let { actionContext.resolveParamValue(it, map, null)?.jsonArray?.values?.mapNotNull { it.stringValue } } ?: listOf(),
                        openMailer.ccMailId?.let { actionContext.resolveParamValue(it, map, null)?.jsonArray?.values?.mapNotNull { it.stringValue } } ?: listOf(),
                        openMailer.bccMailId?.let { actionContext.resolveParamValue(it, map, null)?.jsonArray?.values?.mapNotNull { it.stringValue } } ?: listOf(),
                        openMailer.subject?.let { actionContext.resolveParamValue(it, map, null)?.stringValue },
                        openMailer.body?.let { actionContext.resolveParamValue(it, map, null)?.stringValue },
                        openMailer.attachment?.let { actionContext.resolveParamValue(it, map, null)?.jsonArray?.values?.mapNotNull { it.fileValue?.let { f -> ParamUtils.joinFilePath(f.fileName, f.filePath) } } } ?: listOf()))
            } ?: action.openFileWithDefaultApp?.let { openFile ->
                val file = openFile.file_?.let { actionContext.resolveParamValue(it, map, null)?.fileValue} ?: run {
                    return
                }
                actionContext.logicHandler.dispatch(
                    OpenFileAction(
                        file,
                        openFile.mimeType?.let { actionContext.resolveParamValue(it, map, null)?.stringValue} ?: "*/*"
                    ))
            } ?: action.openSystemSettings?.let { openSystemSettings ->
                actionContext.logicHandler.dispatch(OpenSystemSettings(openSystemSettings.screen))
            } ?: action.enableNotification?.let {
                // Notification actions carry no parameters.
                actionContext.logicHandler.dispatch(com.zoho.platform.businesslogic.handler.data.ZPOsAction.EnableNotification)
            } ?: action.disableNotification?.let {
                actionContext.logicHandler.dispatch(com.zoho.platform.businesslogic.handler.data.ZPOsAction.DisableNotification)
            }
        }
        // When reached, writes true for the Android check and false for the iOS one, whenever
        // those outputs are set.
        action.checkIsAndroid?.value_?.let { id ->
            applyOutput(map, id, TypedValue(null, null, true), null)
        }
        action.checkIsIOS?.value_?.let { id ->
            applyOutput(map, id, TypedValue(null, null, false), null)
        }
    }
}
